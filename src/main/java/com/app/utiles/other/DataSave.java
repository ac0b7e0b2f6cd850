/*
 * Stores string values in the private "data" SharedPreferences file and serializes whole objects
 * into app-private files named by a key. The key constants name the stored entries, and the
 * picture and team helpers build keys by adding an id to a prefix, e.g. "pic_content:" + "42".
 */
package com.app.utiles.other;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.app.ui.activity.base.BaseApplication;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class DataSave {

    // 常用数据
    public static String tokenKey = "token";
    public static String urlKey = "url";
    public static String loginNameKey = "login_name";
    public static String loginPasswordKey = "login_password";
    public static String codeCidKey = "code_cid";
    public static String userKey = "user";
    public static String videoNumberKey = "video_number";
    public static String homeDataKey = "home_data";
    public static String badgeCountKey = "badge_count";
    public static String picConsultKey = "pic_consult";
    public static String refreshTimeKey = "refresh_time";
    public static String guideImgKey = "guide_img";
    public static String launchKey = "launch";
    public static String urlTypeKey = "url_type";
    public static String picContentPrefix = "pic_content:";
    public static String teamContentPrefix = "team_content:";
    public static String downloadIdKey = "download_id";



    private final static String preferencesFileName = "data";
    /**
     * Fetched lazily from the application context on first use; putPreference clears it again
     * after each write, so the next call fetches it anew.
     */
    private static SharedPreferences sp;

    public static void putPreference(String key, Object value) {
        if (sp == null)
            sp = BaseApplication.appContext.getSharedPreferences(preferencesFileName,
                    Context.MODE_PRIVATE);
        // Every value is stored as String.valueOf(value), so numbers come back as text and null as
        // "null"; commit writes synchronously.
        sp.edit().putString(key, String.valueOf(value)).commit();
        sp = null;
    }

    public static String getPreference(String key) {
        if (sp == null)
            sp = BaseApplication.appContext.getSharedPreferences(preferencesFileName,
                    Context.MODE_PRIVATE);
        // Missing keys yield the empty string, never null.
        return sp.getString(key, "");
    }

    /**
     * 把对象序列化保存到文件
     */
    public static void saveObjectToFile(Object obj, String key) {
        ObjectOutputStream out = null;
        try {
            // The key is used as the file name, and MODE_PRIVATE replaces any earlier file of that
            // name. Write errors are only printed.
            FileOutputStream fos = BaseApplication.appContext.openFileOutput(key,
                    Context.MODE_PRIVATE);

            out = new ObjectOutputStream(fos);

            out.writeObject(obj);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                out.close();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Returns null when the file is missing or cannot be deserialized; callers must cast the
     * result.
     */
    public static Object readObjectFromFile(String key) {
        Object temp = null;
        ObjectInputStream in = null;
        try {
            in = new ObjectInputStream(BaseApplication.appContext.openFileInput(key));

            temp = in.readObject();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (in != null)
                    in.close();
            } catch (Exception e) {
            }
        }
        return temp;

    }

    /**
     * 保存图片详情内容
     */
    public static void putPicContent(String id, String content){
        putPreference(picContentPrefix + id, content);
    }

    /**
     * Returns "" when nothing is stored for the id; the preference is read twice.
     */
    public static String getPicContent(String id){

        if(TextUtils.isEmpty(getPreference(picContentPrefix + id )))return "";
        return getPreference(picContentPrefix + id );
    }

    /**
     * 保存团队内容
     */
    public static void putTeamContent(String id, String content){
        putPreference(teamContentPrefix + id, content);
    }

    /**
     * Same lookup as getPicContent under the team prefix.
     */
    public static String getTeamContent(String id){

        if(TextUtils.isEmpty(getPreference(teamContentPrefix + id )))return "";
        return getPreference(teamContentPrefix + id );
}
}
