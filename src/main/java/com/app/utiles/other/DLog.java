/*
 * Debug and error logging gated by a static switch that defaults to false, so nothing is written
 * until enabled is set.
 */
package com.app.utiles.other;

import android.util.Log;

public class DLog {
  public static boolean enabled;

  public static void logError(String tag, Object msg) {
    if ("转化字符串".equals(tag))
      return;
    if (!enabled)
      return;
    Log.e(tag, "" + msg);
  }

  public static void log(String tag, Object msg) {
    if (!enabled)
      return;
    Log.d(tag, "" + msg);
  }

}
