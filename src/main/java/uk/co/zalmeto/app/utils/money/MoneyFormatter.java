/*
 * Formats amounts as pound strings. A double goes through BigDecimal.valueOf into the BigDecimal
 * path, which rounds half-up to pence, formats with US symbols and comma grouping, and drops a
 * trailing .00.
 */
package uk.co.zalmeto.app.utils.money;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public final class MoneyFormatter {

    private final static Locale locale = Locale.US;

    public static String formatDouble(double money) {

        final BigDecimal monetary = BigDecimal.valueOf(money);

        return formatBigDecimal(monetary);
    }

    public static String formatBigDecimal(BigDecimal money) {

        final BigDecimal moneyToFormat = money.setScale(2, BigDecimal.ROUND_HALF_UP);

        final DecimalFormatSymbols decimalFormatSymbols = DecimalFormatSymbols.getInstance(locale);
        final DecimalFormat formatter = new DecimalFormat("0.00", decimalFormatSymbols);

        formatter.setGroupingSize(3);
        formatter.setGroupingUsed(true);

        final String formattedDecimal = formatter.format(moneyToFormat);

        // Whole amounts lose their pence: 1234.5 gives "£1,234.50", while 1234.004 rounds to
        // 1234.00 and gives "£1,234".
        final String result = "£" + formattedDecimal.replaceFirst("\\.00$", "");

        return result;
    }
}
