package com.app.net.common;

import android.text.TextUtils;

import com.app.ui.activity.base.BaseApplication;
import com.app.ui.bean.Constant;
import com.app.utiles.other.DataSave;
import com.igexin.sdk.PushManager;

import java.nio.charset.Charset;

/**
 * The server the app talks to. The base URL and its environment type (0 the live servers, any
 * other a test environment) are kept in the preferences, so a choice made in DialogOptionUrl
 * lasts.
 */
public class Constraint {

    private static final String[] URLS = {Constant.HOST + "/", Constant.TEST_HOST + "/"};
    private static final String[] NAMES = {"正式环境", "测试环境"};

    /**
     * @return the values (index 0) and the labels (index 1) of the environments
     */
    public static String[][] getEnvironmentOptions() {
        return new String[][]{URLS, NAMES};
    }

    public static String getBaseUrl() {
        String url = DataSave.getPreference(DataSave.urlKey);
        return TextUtils.isEmpty(url) ? URLS[0] : url;
    }

    public static void setBaseUrl(String url, int envType) {
        DataSave.putPreference(DataSave.urlKey, url);
        DataSave.putPreference(DataSave.urlTypeKey, envType);
    }

    public static int getEnvType() {
        String type = DataSave.getPreference(DataSave.urlTypeKey);
        return TextUtils.isEmpty(type) ? 0 : Integer.parseInt(type);
    }

    /**
     * The push id is uploaded to the server of the current environment: make sure one is chosen.
     */
    public static void checkPushAppId() {
        if (TextUtils.isEmpty(DataSave.getPreference(DataSave.urlKey)))
            setBaseUrl(getBaseUrl(), getEnvType());
    }

    /** The push client id of this device, as sent in uploads. */
    public static byte[] getPushId() {
        String id = PushManager.getInstance().getClientid(BaseApplication.appContext);
        return (id == null ? "" : id).getBytes(Charset.forName("UTF-8"));
    }

    /** The article page of the current environment; the article id follows. */
    public static String getArticleUrl() {
        return Constant.getBaseHost() + "/app/?comefrom=android#/doc/article/";
    }

    /** The invitation page: the doctor's name, the promotion code and the QR image URL go in. */
    public static String getRecommendUrl() {
        return Constant.getBaseHost() + "/app/?comefrom=android#/doc/recommend?docName=%s&code=%s&qrcode=%s";
    }
}
