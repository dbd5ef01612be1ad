/*
 * Defines two size constants, SMALL and LARGE, for team flag images.
 */
package uk.co.elnotix.healthystadia.application.enums;

public enum TeamFlagImageSize {
	SMALL,
	LARGE
}
