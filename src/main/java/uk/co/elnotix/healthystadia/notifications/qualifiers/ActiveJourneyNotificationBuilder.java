/*
 * Qualifier annotation that marks one of several bindings of the same type, so an injection point
 * can ask for this one by annotation.
 */
package uk.co.elnotix.healthystadia.notifications.qualifiers;

import javax.inject.Qualifier;

@Qualifier
public @interface ActiveJourneyNotificationBuilder {
}
