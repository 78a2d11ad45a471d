package uk.co.zalmeto.corvettesdk.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Provides access to utility functions to parse and format ISO date and date-time objects.
 */
public class IsoDateUtils {

    /** The UTC time zone used for formatting and parsing. */
    public static final TimeZone utcTimeZone = TimeZone.getTimeZone("UTC");

    /**
     * A list of ISO-8601 patterns used to parse date/time strings.
     * In order of specificity, since the first pattern that parses is used, so more specific formats
     * should be applied first.
     */
    private static final String[] isoPatterns = new String[] {
            "yyyy-MM-dd'T'HH:mm:ss.SSSZ",
            "yyyy-MM-dd'T'HH:mm:ss.SSS",
            "yyyy-MM-dd'T'HH:mm:ssZ",
            "yyyy-MM-dd'T'HH:mm:ss",
            "yyyy-MM-dd"
    };

    /**
     * Get a string version of a date/time in ISO-8601 format, e.g. 2016-08-09T13:42:34.128Z
     * @param date  The date to format
     * @return  An ISO-8601 date/time string of the provided date/time
     */
    public static String formatIsoDateTime(Date date) {
        if (date == null) {
            return null;
        }

        // A new formatter per call, since SimpleDateFormat is not thread-safe; UTC makes the
        // offset always +0000.
        final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.UK);
        simpleDateFormat.setTimeZone(utcTimeZone);
        final String fullIsoDate = simpleDateFormat.format(date);
        // Turns the UTC offset into the Z suffix, e.g. 2016-08-09T13:42:34.128+0000 becomes
        // 2016-08-09T13:42:34.128Z.
        return fullIsoDate.replaceAll("\\+0000$", "Z");
    }

    /**
     * Get a string version of a date in ISO-8601 format, e.g. 2016-08-09
     * @param date  The date to format
     * @return  An ISO-8601 string with only date information of the provided date
     */
    public static String formatIsoDate(Date date) {
        if (date == null) {
            return null;
        }

        // Dates are taken in UTC, so an instant late in the evening at a positive offset may fall
        // on the previous day here.
        final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.UK);
        simpleDateFormat.setTimeZone(utcTimeZone);
        return simpleDateFormat.format(date);
    }

    /**
     * Parse a date/time object from an ISO-8601 string.
     * @param isoDateString The date/time string in ISO-8601 format which may be a date or date/time value
     * @return  An equivalent of the provided ISO-8601 string represented as a {@link Date} object,
     *          or null if the string is null or matches none of the patterns
     */
    public static Date parseIsoDate(final String isoDateString) {
        if (isoDateString == null) {
            return null;
        }

        String transformedIsoDate;

        // Pattern letter Z accepts only +hhmm, so a trailing Z and +hh:mm offsets are rewritten to
        // that form, e.g. +01:00 becomes +0100.
        if (isoDateString.endsWith("Z")) {
            // If we already have a time z suffix, just sub in +0000
            transformedIsoDate = isoDateString.replaceAll("Z$", "+0000");
        } else {
            // Else substitute any [+-]xx:?xx at the end with [+-]xxxx
            transformedIsoDate = isoDateString.replaceAll("([+-]\\d{2}):?(\\d{2})\\s*$", "$1$2");
        }

        // Order matters: the first pattern that parses wins, and a parse of only a leading prefix
        // counts as success.
        for (String isoPattern : isoPatterns) {
            try {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat(isoPattern, Locale.UK);
                simpleDateFormat.setTimeZone(utcTimeZone);
                return simpleDateFormat.parse(transformedIsoDate);
            } catch (ParseException e) {
                timber.log.Timber.i("Could not parse ISO-8601 date %s with pattern %s",
                        transformedIsoDate, isoPattern);
            }
        }
        timber.log.Timber.e("Unable to parse provided date [%s] using any of the patterns [%s]",
                transformedIsoDate, isoPatterns);
        // Null rather than an exception when no pattern fits.
        return null;
    }

}
