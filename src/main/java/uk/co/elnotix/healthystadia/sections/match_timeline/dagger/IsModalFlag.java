/*
 * Qualifier annotation that marks an injected value so it can be told apart from other values of
 * the same type.
 */
package uk.co.elnotix.healthystadia.sections.match_timeline.dagger;

import javax.inject.Qualifier;

@Qualifier
public @interface IsModalFlag {}
