/*
 * Jackson-mapped practicing hospital entry with open and join status flags, which also picks the
 * pager view that represents it by matching bookHosId.
 */
package com.app.net.res.office;

import android.text.TextUtils;

import com.app.ui.activity.base.BaseActivity;
import com.app.ui.pager.BaseViewPager;
import com.app.ui.pager.pat.ChangXingPager;
import com.app.ui.pager.pat.UnKnowPager;
import com.app.ui.pager.pat.ZheErPager;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PracticingHos implements Serializable {
    public String bookHosId;// 预约平台内部医院id
    public String hosId;// 平台HI
    public String hosName; //院区名称
    public Boolean openStatus; //开通状态 false 审核中 true 已开通
    public Boolean joinStatus; //加入状态 false 已禁用，true 已启用

    /**
     * Matches bookHosId exactly; a null or empty id and any unlisted code all give UnKnowPager,
     * and a new pager is built on each call.
     */
    public BaseViewPager getHosPager(BaseActivity activity){
        // Needed before the switch, which throws NullPointerException on a null String.
        if (TextUtils.isEmpty(bookHosId))
            return new UnKnowPager(activity);
        switch (bookHosId){
            case "095101"://浙二
                return new ZheErPager(activity);
            case "095105"://长兴
                return new ChangXingPager(activity);
            default://未知
                return new UnKnowPager(activity);
        }
    }
}
