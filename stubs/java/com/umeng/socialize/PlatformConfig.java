// Stand-in for the Umeng share SDK (com.umeng.socialize), not served by any registry: only the members this app calls.
package com.umeng.socialize;

/** App keys of the share platforms; nothing is sent anywhere, so they are not kept. */
public class PlatformConfig {

    public static void setWeixin(String appId, String appSecret) {
    }
}
