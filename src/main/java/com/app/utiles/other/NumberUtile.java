package com.app.utiles.other;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Number parsing that never throws, and money formatting.
 */
public class NumberUtile {

    public static int toInt(String value) {
        return toInt(value, 0);
    }

    /**
     * @return the number, or defaultValue when value is empty or not a whole number
     */
    public static int toInt(String value, int defaultValue) {
        try {
            return Integer.parseInt(value.trim());
        } catch (Exception e) {
            return defaultValue;
        }
    }

    /**
     * @param value a whole number as text, or any object whose text is one (e.g. a view tag)
     * @return the number, or 0 when value is null or not a whole number
     */
    public static int toInt(Object value) {
        return value == null ? 0 : toInt(String.valueOf(value), 0);
    }

    public static int parseInt(String value, int defaultValue) {
        return toInt(value, defaultValue);
    }

    public static int parseIntOrDefault(String value, int defaultValue) {
        return toInt(value, defaultValue);
    }

    /**
     * @return the number, or 0 when value is empty or not a whole number
     */
    public static long parseLong(String value) {
        try {
            return Long.parseLong(value.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * @return the number, or -1 when value is empty or not a whole number
     */
    public static int parseNumber(String value) {
        return toInt(value, -1);
    }

    public static float parseFloat(String value, float defaultValue) {
        try {
            return Float.parseFloat(value.trim());
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static double parseDouble(String value, double defaultValue) {
        try {
            return Double.parseDouble(value.trim());
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static double toDouble(String value, double defaultValue) {
        return parseDouble(value, defaultValue);
    }

    /**
     * @return true when value is one or more digits 0-9 and nothing else
     */
    public static boolean isNumeric(String value) {
        return value != null && value.matches("[0-9]+");
    }

    /**
     * @return dividend / divisor rounded half up to scale decimals, 0 when divisor is 0
     */
    public static double divide(int dividend, int divisor, int scale) {
        if (divisor == 0) {
            return 0;
        }
        return new BigDecimal(dividend).divide(new BigDecimal(divisor), scale, RoundingMode.HALF_UP)
                .doubleValue();
    }

    /**
     * @param fen an amount in fen (cents)
     * @return the amount in yuan with two decimals, e.g. 12345 gives "123.45"
     */
    public static String formatPrice(int fen) {
        return formatNumber(fen / 100.0);
    }

    /**
     * Same as {@link #formatPrice(int)}; null gives "0.00".
     */
    public static String formatAmount(Integer fen) {
        return formatPrice(fen == null ? 0 : fen);
    }

    /**
     * @return value with two decimals, rounded half up, e.g. 123.456 gives "123.46"
     */
    public static String formatNumber(double value) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return String.valueOf(value);
        }
        return new BigDecimal(String.valueOf(value)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * Compares dotted version names part by part: "3.10" is higher than "3.9".
     */
    public static boolean isVersionHigher(String version, String than) {
        String[] a = version.split("\\.");
        String[] b = than.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? toInt(a[i]) : 0;
            int y = i < b.length ? toInt(b[i]) : 0;
            if (x != y)
                return x > y;
        }
        return false;
    }
}
