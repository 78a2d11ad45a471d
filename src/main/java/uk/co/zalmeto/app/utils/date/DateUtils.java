package uk.co.zalmeto.app.utils.date;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class DateUtils {

    /**
     * A SimpleDateFormat is not thread-safe, so this shared instance must not be used from several
     * threads at once.
     */
    private static final DateFormat ISO_FORMATTER;

    static {
        ISO_FORMATTER = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.UK);
        ISO_FORMATTER.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    /**
     * Formats a long value into an user readable date and time format String.
     *
     * @param dateTime a long value to convert into String
     * @return the String representation of the input value formatted as "yyyy-MM-dd HH:mm:ss"
     */
    public static String formatDateTime(long dateTime) {
        Date date = new Date(dateTime);
        // Uses the device's default time zone, unlike the UTC ISO_FORMATTER.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.UK).format(date);
    }

    /**
     * Calculate the difference between two dates.
     *
     * @param date1 The first date.
     * @param date2 The second date.
     * @return difference between two dates in days.
     */
    public static int differenceInDays(Date date1, Date date2) {
        // Both calendars use the default time zone, so day boundaries follow local time.
        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(date1);

        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(date2);

        // Within one year this is the absolute difference of day-of-year values, for example day
        // 40 and day 10 give 30.
        if (cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR)) {
            return Math.abs(cal1.get(Calendar.DAY_OF_YEAR) - cal2.get(Calendar.DAY_OF_YEAR));
        } else {
            // Ensure cal1 always has the later date
            if (cal2.get(Calendar.YEAR) > cal1.get(Calendar.YEAR)) {
                Calendar temp = cal1;
                cal1 = cal2;
                cal2 = temp;
            }

            // The later date's day-of-year is read before cal1 is moved back a year at a time.
            int y2day = cal1.get(Calendar.DAY_OF_YEAR);
            int days = 0;

            // Cycle through year by year
            while (cal1.get(Calendar.YEAR) > cal2.get(Calendar.YEAR)) {
                cal1.add(Calendar.YEAR, -1);
                // Add number of days in that year ..
                days += cal1.getActualMaximum(Calendar.DAY_OF_YEAR);
            }
            // For example, from 30 December 2023 (day 364) to 2 January 2024 (day 2), the loop
            // adds 365, giving 365 - 364 + 2 = 3.
            return days - cal2.get(Calendar.DAY_OF_YEAR) + y2day;
        }
    }

    public static Calendar utcCalendar(Date someDate) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeZone(TimeZone.getTimeZone("UTC"));
        cal.setTime(someDate);
        return cal;
    }

    /**
     * Both the given date and now are read in UTC, so a date near midnight at month end may fall
     * in a different month than in local time.
     */
    public static boolean isInCurrentMonth(Date someDate) {
        Calendar cal = utcCalendar(someDate);
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        cal = utcCalendar(new Date());
        return year == cal.get(Calendar.YEAR) && month == cal.get(Calendar.MONTH);
    }

}
