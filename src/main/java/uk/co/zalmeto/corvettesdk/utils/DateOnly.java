package uk.co.zalmeto.corvettesdk.utils;

import java.util.Date;

/**
 * A sub-class of {@link Date} that can be built from a date or parsed from an ISO-8601 string.
 */
@DoNotObfuscate
public class DateOnly extends Date {

    /**
     * Copies only the millisecond instant, so a later change to the source date does not affect
     * this one.
     */
    public DateOnly(final Date date) {
        setTime(date.getTime());
    }

    /**
     * A string that matches no pattern gives null here, and the delegated constructor then fails
     * on date.getTime().
     */
    public DateOnly(final String date) {
        this(IsoDateUtils.parseIsoDate(date));
    }

}
