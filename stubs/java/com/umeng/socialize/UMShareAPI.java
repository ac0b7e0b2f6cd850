// Stand-in for the Umeng share SDK (com.umeng.socialize), not served by any registry: only the members this app calls.
package com.umeng.socialize;

import android.content.Context;

/** Entry point of the share SDK. */
public class UMShareAPI {

    private static UMShareAPI instance;

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }
}
