package com.app.utiles.time;

import android.text.TextUtils;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting and parsing. Every formatter is made per call, so the methods are thread safe,
 * and a null date always formats as "".
 */
public class DateUtile {

    // Dates sent to the server and shown as a plain day
    public static final String DATE_FORMAT = "yyyy-MM-dd";
    public static final String DATE_PATTERN = "yyyy-MM-dd";
    public static final String DATE_FORMAT_SHORT = "yyyy-MM-dd";
    public static final String FORMAT_DATE = "yyyy-MM-dd";
    public static final String FORMAT_QUERY_DATE = "yyyy-MM-dd";
    public static final String FORMAT_RECORD_DATE = "yyyy-MM-dd";
    public static final String FORMAT_REPORT_TIME = "yyyy-MM-dd";
    public static final String RECORD_DATE_FORMAT = "yyyy-MM-dd";
    public static final String REPORT_DATE_FORMAT = "yyyy-MM-dd";
    public static final String REPORT_DATE_PATTERN = "yyyy-MM-dd";
    public static final String NOTICE_DATE_FORMAT = "yyyy-MM-dd";
    public static final String ARTICLE_DATE_FORMAT = "yyyy-MM-dd";

    // Day and minute
    public static final String DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm";
    public static final String DATE_FORMAT_LONG = "yyyy-MM-dd HH:mm";
    public static final String DATE_FORMAT_PATTERN = "yyyy-MM-dd HH:mm";
    public static final String DETAIL_FORMAT = "yyyy-MM-dd HH:mm";
    public static final String FORMAT_DETAIL = "yyyy-MM-dd HH:mm";
    public static final String FORMAT_DATE_TIME = "yyyy-MM-dd HH:mm";
    public static final String FORMAT_PLAN = "yyyy-MM-dd HH:mm";
    public static final String FORMAT_MEETING_TIME = "yyyy-MM-dd HH:mm";
    public static final String FORMAT_CONSULT_TIME = "yyyy-MM-dd HH:mm";
    public static final String CONSULT_TIME_FORMAT = "yyyy-MM-dd HH:mm";
    public static final String CHAT_TIME_FORMAT = "yyyy-MM-dd HH:mm";
    public static final String FORMAT_CHAT_TIME = "yyyy-MM-dd HH:mm";
    public static final String ARTICLE_TIME_FORMAT = "yyyy-MM-dd HH:mm";
    public static final String ARTICLE_TIME_PATTERN = "yyyy-MM-dd HH:mm";
    public static final String COMMENT_TIME_FORMAT = "yyyy-MM-dd HH:mm";
    public static final String PROMOTE_TIME_FORMAT = "yyyy-MM-dd HH:mm";
    /**
     * Same shape as the text the meeting time picker writes, e.g. "2020/03/07 09:05".
     */
    public static final String FORMAT_PATTERN = "yyyy/MM/dd HH:mm";

    // Parts of a day
    public static final String FORMAT_TAB_DATE = "MM-dd";
    public static final String REFRESH_TIME_FORMAT = "MM-dd HH:mm";
    /**
     * Time of day only; shown after a RECORD_DATE_FORMAT / FORMAT_RECORD_DATE date.
     */
    public static final String RECORD_TIME_FORMAT = "HH:mm";
    public static final String FORMAT_RECORD_TIME = "HH:mm";

    /**
     * Server date texts parseDate understands, longest first.
     */
    private static final String[] PARSE_PATTERNS = {
            "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd",
            "yyyy/MM/dd HH:mm:ss", "yyyy/MM/dd HH:mm", "yyyy/MM/dd",
            "yyyyMMddHHmmss", "yyyyMMdd"
    };

    /**
     * @return date in pattern, or "" when date is null
     */
    public static String formatDate(Date date, String pattern) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    public static String format(Date date, String pattern) {
        return formatDate(date, pattern);
    }

    /**
     * Same as {@link #parseDate(String, Date)}; kept for callers that name it formatDate.
     */
    public static Date formatDate(String text, Date defaultDate) {
        return parseDate(text, defaultDate);
    }

    /**
     * @return the day as "yyyy-MM-dd"
     */
    public static String formatDate(Date date) {
        return formatDate(date, DATE_FORMAT);
    }

    /**
     * @return the day and minute as "yyyy-MM-dd HH:mm"
     */
    public static String formatTime(Date date) {
        return formatDate(date, DATE_TIME_FORMAT);
    }

    /**
     * Parses a date as the server sends it: "yyyy-MM-dd", with or without a time part, with "-" or
     * "/" between the fields, or as bare digits ("yyyyMMdd", "yyyyMMddHHmmss").
     *
     * @return the date, or defaultDate when text is empty or in none of these forms
     */
    public static Date parseDate(String text, Date defaultDate) {
        if (TextUtils.isEmpty(text)) {
            return defaultDate;
        }
        String value = text.trim();
        for (String pattern : PARSE_PATTERNS) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
            format.setLenient(false);
            ParsePosition position = new ParsePosition(0);
            Date date = format.parse(value, position);
            if (date != null && position.getIndex() == value.length()) {
                return date;
            }
        }
        return defaultDate;
    }

    /**
     * Time of a chat message: "HH:mm" today, "昨天 HH:mm" yesterday, "MM-dd HH:mm" earlier this
     * year and "yyyy-MM-dd HH:mm" before that.
     */
    public static String formatChatTime(Date date) {
        if (date == null) {
            return "";
        }
        int days = daysBeforeToday(date);
        if (days == 0) {
            return formatDate(date, "HH:mm");
        }
        if (days == 1) {
            return "昨天 " + formatDate(date, "HH:mm");
        }
        if (isThisYear(date)) {
            return formatDate(date, "MM-dd HH:mm");
        }
        return formatDate(date, DATE_TIME_FORMAT);
    }

    /**
     * Time in a message list: "HH:mm" today, "昨天" yesterday, "MM-dd" earlier this year and
     * "yyyy-MM-dd" before that.
     */
    public static String formatMsgTime(Date date) {
        if (date == null) {
            return "";
        }
        int days = daysBeforeToday(date);
        if (days == 0) {
            return formatDate(date, "HH:mm");
        }
        if (days == 1) {
            return "昨天";
        }
        if (isThisYear(date)) {
            return formatDate(date, "MM-dd");
        }
        return formatDate(date, DATE_FORMAT);
    }

    /**
     * A length in seconds as "mm:ss", e.g. 75 gives "01:15"; minutes go past 59 ("61:40").
     * A negative length counts as 0.
     */
    public static String formatSeconds(int seconds) {
        if (seconds < 0) {
            seconds = 0;
        }
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * Same as {@link #formatSeconds(int)}.
     */
    public static String formatDuration(int seconds) {
        return formatSeconds(seconds);
    }

    /**
     * @return whole calendar days from date's day to today: 0 today, 1 yesterday, negative ahead
     */
    private static int daysBeforeToday(Date date) {
        Calendar day = startOfDay(date);
        Calendar today = startOfDay(new Date());
        long diff = today.getTimeInMillis() - day.getTimeInMillis();
        // Round, so a day of 23 or 25 hours around a clock change still counts as one.
        return (int) Math.round(diff / (24d * 60 * 60 * 1000));
    }

    private static Calendar startOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    private static boolean isThisYear(Date date) {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        calendar.setTime(date);
        return calendar.get(Calendar.YEAR) == year;
    }

    private static long lastSendId;

    /**
     * The time in milliseconds as a decimal string, raised past the last id handed out, so that
     * messages made in the same millisecond still get distinct send ids.
     */
    public static String newSendId(Date time) {
        long id = time.getTime();
        if (id <= lastSendId) id = lastSendId + 1;
        lastSendId = id;
        return String.valueOf(id);
    }
}
