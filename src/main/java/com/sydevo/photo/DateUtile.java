/*
 * Formats epoch-millisecond times as date strings under Locale.CHINA. It also formats a file's
 * last-modified time, giving "" when the path is empty or the file does not exist.
 */
package com.sydevo.photo;

import android.text.TextUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtile {

	private static final String DATE_PATTERN = "yyyy-MM-dd";

	public static String format2(long time, String pattern) {
		// A new formatter is built on every call, so concurrent callers share no formatter state.
		SimpleDateFormat sf = new SimpleDateFormat(pattern, Locale.CHINA);
		return sf.format(new Date(time));
	}

	/**
	 * For example, 0L gives "1970-01-01" in a zone at or ahead of UTC, since the default time zone
	 * applies.
	 */
	public static String formatDate(long time) {
		return format2(time, DATE_PATTERN);
	}

	public static String formatFileModifiedDate(String filePath) {
		if (TextUtils.isEmpty(filePath)) {
			return "";
		}

		File file = new File(filePath);

		if (file.exists()) {
			return formatDate(file.lastModified());
		} else {
			return "";
		}
	}

}
