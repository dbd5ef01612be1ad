/*
 * Qualifier annotation that marks one binding among several of the same type, so an injection
 * point can select it.
 */
package uk.co.elnotix.healthystadia.notifications.qualifiers;

import javax.inject.Qualifier;

@Qualifier
public @interface DestinationReachedNotificationBuilder {

}
