/*
 * Dagger qualifier that marks the process-wide Context binding, separate from ActivityContext.
 */
package uk.co.elnotix.healthystadia.application;

import javax.inject.Qualifier;

@Qualifier
public @interface ApplicationContext {
}
