package com.app.utiles.other;

import android.provider.Settings;
import android.text.TextUtils;

import com.app.ui.activity.base.BaseApplication;

import java.util.UUID;

public class DeviceUtil {

    private static final String DEVICE_ID_KEY = "device_id";
    /**
     * The ANDROID_ID that many devices of one old model share, so it identifies no device.
     */
    private static final String SHARED_ANDROID_ID = "9774d56d682e549c";

    /**
     * @return the device's ANDROID_ID; where there is none, a random id made once and kept in the
     * app's preferences
     */
    public static String getDeviceId() {
        String id = Settings.Secure.getString(BaseApplication.appContext.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(id) && !SHARED_ANDROID_ID.equals(id)) {
            return id;
        }
        id = DataSave.getPreference(DEVICE_ID_KEY);
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString().replace("-", "");
            DataSave.putPreference(DEVICE_ID_KEY, id);
        }
        return id;
    }
}
