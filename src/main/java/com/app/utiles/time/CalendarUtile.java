package com.app.utiles.time;

import com.app.utiles.other.IdCardUtils;

import java.util.Calendar;
import java.util.Date;

/**
 * Day arithmetic on the device's calendar.
 */
public class CalendarUtile {

    private static final String[] WEEK_DAYS = {"日", "一", "二", "三", "四", "五", "六"};

    /**
     * @return now plus days days, at the current time of day; a negative count goes back
     */
    public static Date getDateAfter(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTime();
    }

    /**
     * @return the weekday as one Chinese character, "一" for Monday to "日" for Sunday
     */
    public static String getWeekDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return WEEK_DAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /**
     * Age in whole years today: one less until this year's birthday is reached. A birthday in the
     * future gives 0.
     */
    public static int getAge(Date birthday) {
        Calendar today = Calendar.getInstance();
        Calendar birth = Calendar.getInstance();
        birth.setTime(birthday);
        int age = today.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        int month = today.get(Calendar.MONTH) - birth.get(Calendar.MONTH);
        if (month < 0 || (month == 0
                && today.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        return Math.max(age, 0);
    }

    /**
     * @return the age of the holder of a 15 or 18 digit ID card number as text, "0" when the
     * number holds no valid birth date
     */
    public static String getAgeByIdCard(String idCard) {
        return String.valueOf(IdCardUtils.getAgeByIdCard(idCard));
    }
}
