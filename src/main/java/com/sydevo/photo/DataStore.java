/*
 * Stores and reads string values in the private "photos" SharedPreferences file, including the two
 * path entries that resetPaths clears. Any value is written through String.valueOf, and getValue
 * returns "" for a key that was never written.
 */
package com.sydevo.photo;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 数据缓存
 */
public class DataStore {

	private static SharedPreferences preferences;
	private static final String preferencesName = "photos";

	public static String takePathKey = "path_take";
	public static String cropPathKey = "path_crop";

	/**
	 * Commits synchronously. It then clears the cached preferences reference, so the next call
	 * fetches the file again from the given context.
	 */
	public static void putValue(Context context, String key, Object o) {
		if(preferences == null) {
			preferences = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
		}
		preferences.edit().putString(key, String.valueOf(o)).commit();
		preferences = null;
	}

	public static String getValue(Context context, String key) {
		if(preferences == null) {
			preferences = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
		}
		return preferences.getString(key, "");
	}

	/**
	 * Each path is written as "" rather than removed, which getValue cannot tell apart from a
	 * missing key.
	 */
	public static void resetPaths(Context context) {
		DataStore.putValue(context, DataStore.takePathKey, "");
		DataStore.putValue(context, DataStore.cropPathKey, "");
	}

}
