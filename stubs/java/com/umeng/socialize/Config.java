// Stand-in for the Umeng share SDK (com.umeng.socialize), not served by any registry: only the members this app calls.
package com.umeng.socialize;

/** SDK settings. */
public class Config {

    public static boolean DEBUG = false;
}
