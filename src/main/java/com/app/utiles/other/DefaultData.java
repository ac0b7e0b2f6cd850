/*
 * Maps a gender code to a default head image resource and to a display label.
 */
package com.app.utiles.other;

import com.gj.doctor.R;

public class DefaultData {

    public static int getPatientDefaultHead(String gender) {
        return "F".equals(gender) ? R.mipmap.default_head_pat_man : R.mipmap.default_head_pat_man;
    }

    public static int getDoctorDefaultHead(String gender) {
        return "F".equals(gender) ? R.mipmap.default_head_doc : R.mipmap.default_head_doc;
    }


    /**
     * "F" gives 女, "M" gives 男, and anything else, null included, gives 未知.
     */
    public static String getGenderText(String gender) {
        String genderText = "F".equals(gender) ? "女" : "未知";
        genderText = "M".equals(gender) ? "男" : genderText;
        return genderText;

    }
}
