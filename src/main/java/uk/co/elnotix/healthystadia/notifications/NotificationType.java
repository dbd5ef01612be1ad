/*
 * Alarm notification kinds, sent as ordinals, so the constant order must stay fixed.
 */
package uk.co.elnotix.healthystadia.notifications;

public enum NotificationType {
	MATCH,
	PRIZE_DRAW
}
