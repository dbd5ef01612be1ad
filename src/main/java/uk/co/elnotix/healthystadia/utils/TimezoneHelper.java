/*
 * Gives a fixed UTC+02:00 zone built from an hour offset rather than from a regional zone id.
 */
package uk.co.elnotix.healthystadia.utils;

import org.joda.time.DateTimeZone;

public class TimezoneHelper {
    public static DateTimeZone getNetherlandsDateTimeZone() {
        return DateTimeZone.forOffsetHours(2);
    }
}
