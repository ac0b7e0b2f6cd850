/*
 * Holds string constants for message types and builds web page URL templates. The host depends on
 * Constraint.getEnvType(): 0 picks HOST and anything else picks TEST_HOST. The three *_FORMAT
 * fields are fixed once, when the class is initialized. The getter methods read the environment
 * type again on every call, so they follow a later change of environment. The %s slots are filled
 * in order by the caller.
 */
package com.app.ui.bean;

import com.app.net.common.Constraint;
import com.app.ui.activity.base.BaseApplication;

import java.io.File;

public class Constant {
    public final static String TEXT_TYPE = "TEXT";
    public final static String IMAGE_TYPE = "IMAGE";
    public final static String ARTICLE_TYPE = "ARTICLE";
    public final static String AUDIO_TYPE = "AUDIO";
    public final static String VIDEO_TYPE = "VEDIO";
    public final static String CONSULT_INFO_TYPE = "CONSULTINFO";
    public final static String PRESCRIPTION_TYPE = "PRESCRIPTION";
    public final static String MODIFY_OPERATOR_DOC_TYPE = "MODIFY_OPERATOR_DOC";
    public final static String USER_TYPE = "USER";
    public final static String SYS_TYPE = "SYS";
    public final static String LAUNCH_DOC_KEY = "launch_doc";
    public final static String TEST_HOST = "https://test.doctor-portal.example";
    public final static String HOST = "https://doctor-portal.example";
    /**
     * Takes four slots in order: dtoken, ptoken, service id, service type. For example, env 0 with
     * a, b, c, d gives
     * HOST?dtoken=a&ptoken=b&userDefinedParam=serviceId:c|serviceType:d&sourceType=3.
     */
    public final static String SERVICE_URL_FORMAT = getBaseHost()+"?dtoken=%s&ptoken=%s&userDefinedParam=serviceId:%s|serviceType:%s&sourceType=3";
    /**
     * Takes one slot, for dtoken; ptoken stays empty and path=record is fixed.
     */
    public final static String RECORD_URL_FORMAT = getBaseHost()+"?dtoken=%s&ptoken=&sourceType=3&path=record";
    /**
     * Takes two slots: dtoken, then code.
     */
    public final static String PREVIEW_URL_FORMAT = getBaseHost()+"?path=preview&dtoken=%s&code=%s&sourceType=3";

    /**
     * Joins the app cache directory and launch_doc with the platform separator.
     * BaseApplication.appContext must already be set, because it is dereferenced here.
     */
    public static String getLaunchDocPath() {
        return BaseApplication.appContext.getCacheDir().getPath() + File.separator +Constant.LAUNCH_DOC_KEY;
    }

    // Any environment type other than 0 selects the test host
    public static String getBaseHost(){
        int env = Constraint.getEnvType();
        if (env == 0) {
            return HOST;
        } else {
            return TEST_HOST;
        }
    }

    public static String getServiceUrlFormat() {
        int env = Constraint.getEnvType();
        if (env == 0) {
            return HOST+"?dtoken=%s&ptoken=%s&userDefinedParam=serviceId:%s|serviceType:%s&sourceType=3";
        } else {
            return TEST_HOST+"?dtoken=%s&ptoken=%s&userDefinedParam=serviceId:%s|serviceType:%s&sourceType=3";
        }
    }

    public static String getRecordUrlFormat() {
        int env = Constraint.getEnvType();
        if (env == 0) {
            return HOST+"?dtoken=%s&ptoken=&sourceType=3&path=record";
        } else {
            return TEST_HOST+"?dtoken=%s&ptoken=&sourceType=3&path=record";
        }
    }

    public static String getPreviewUrlFormat() {
        int env = Constraint.getEnvType();
        if (env == 0) {
            return HOST+"?path=preview&dtoken=%s&code=%s&sourceType=3";
        } else {
            return TEST_HOST+"?path=preview&dtoken=%s&code=%s&sourceType=3";
        }
    }

}
