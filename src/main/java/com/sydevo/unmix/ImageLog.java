package com.sydevo.unmix;

import android.util.Log;

public class ImageLog {

    private static final String TAG = "ImageSelect";

    public static void log(String msg) {
        Log.d(TAG, msg);
    }
}
