package com.app.utiles.other;

import com.app.utiles.time.CalendarUtile;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Mainland China resident ID card numbers (GB 11643): 18 digits with a check character, or the
 * older 15 digit form.
 */
public class IdCardUtils {

    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};
    private static final List<String> PROVINCES = Arrays.asList(
            "11", "12", "13", "14", "15", "21", "22", "23", "31", "32", "33", "34", "35", "36", "37",
            "41", "42", "43", "44", "45", "46", "50", "51", "52", "53", "54", "61", "62", "63", "64",
            "65", "71", "81", "82", "91");

    /**
     * Checks the province code, the birth date (a real day, from 1900 to today) and, for 18 digits,
     * the check character (an upper or lower case X both count).
     */
    public static boolean isValidIdCard(String idCard) {
        if (idCard == null) {
            return false;
        }
        String id = idCard.trim().toUpperCase(Locale.US);
        if (!id.matches("\\d{17}[\\dX]") && !id.matches("\\d{15}")) {
            return false;
        }
        if (!PROVINCES.contains(id.substring(0, 2))) {
            return false;
        }
        if (getBirthday(id) == null) {
            return false;
        }
        return id.length() == 15 || id.charAt(17) == checkCode(id);
    }

    public static boolean isIdCard(String idCard) {
        return isValidIdCard(idCard);
    }

    /**
     * @return age in whole years, 0 when the number is not valid
     */
    public static int getAgeByIdCard(String idCard) {
        if (!isValidIdCard(idCard)) {
            return 0;
        }
        return CalendarUtile.getAge(getBirthday(idCard.trim()));
    }

    /**
     * The gender shown beside a patient's name: "男" or "女", "" when the number is not valid.
     */
    public static String getGenderByIdCard(String idCard) {
        return getSexByIdCard(idCard);
    }

    /**
     * @return "男" or "女", "" when the number is not valid
     */
    public static String getSexByIdCard(String idCard) {
        if (!isValidIdCard(idCard)) {
            return "";
        }
        return isMale(idCard.trim()) ? "男" : "女";
    }

    /**
     * The sequence digit before the check character is odd for men.
     */
    private static boolean isMale(String id) {
        char c = id.length() == 18 ? id.charAt(16) : id.charAt(14);
        return (c - '0') % 2 == 1;
    }

    private static char checkCode(String id) {
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * WEIGHTS[i];
        }
        return CHECK_CODES[sum % 11];
    }

    /**
     * @return the birth date in the number, or null when it is not a real day from 1900 to today
     */
    private static Date getBirthday(String id) {
        String text = id.length() == 18 ? id.substring(6, 14) : "19" + id.substring(6, 12);
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        format.setLenient(false);
        Date date = format.parse(text, new ParsePosition(0));
        if (date == null || date.after(new Date()) || text.compareTo("19000101") < 0) {
            return null;
        }
        return date;
    }
}
