/*
 * Dagger qualifier that keys a Context binding apart from the ApplicationContext one.
 */
package uk.co.elnotix.healthystadia.activity;

import javax.inject.Qualifier;

@Qualifier
public @interface ActivityContext {
}
