/*
 * Date pattern strings: a display form with full weekday name, two-digit day and full month name,
 * and an API timestamp with milliseconds and a literal Z.
 */
package uk.co.elnotix.healthystadia.utils;

public interface DateFormatStrings {
    String MATCH_DATE = "EEEE dd MMMM";
    String MATCH_API_TIMESTAMP = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
}
