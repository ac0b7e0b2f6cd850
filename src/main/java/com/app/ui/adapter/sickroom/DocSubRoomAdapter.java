package com.app.ui.adapter.sickroom;

import android.text.Spanned;
import android.widget.TextView;

import com.app.net.res.sickroom.Zyryxx;
import com.app.utiles.other.StringUtile;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gj.doctor.R;

import java.util.ArrayList;

/**
 * One patient per row under an expanded ward.
 */
public class DocSubRoomAdapter extends BaseQuickAdapter<Zyryxx> {

    public DocSubRoomAdapter() {
        super(R.layout.sick_room_sub_item, new ArrayList());
    }

    @Override
    protected void convert(BaseViewHolder helper, Zyryxx item) {
        String name = item.patientname;
        // Uses &nbsp; spacing between sex, age and record number. A null field is concatenated as
        // the text null.
        String detail = "&nbsp;&nbsp;" + item.getPatSex() + "&nbsp;&nbsp;" + item.patientAge + "岁&nbsp;&nbsp;病案号：&nbsp;" + item.binganh;
        String color = "#999999";
        // The name, this detail text and the colour #999999 are passed to StringUtile.textWithColoredSuffix as
        // one-element arrays.
        Spanned s = StringUtile.textWithColoredSuffix(new String[]{name}, new String[]{detail}, new String[]{color});
        TextView patInfoTv = helper.getView(R.id.pat_info_tv);
        patInfoTv.setText(s);
        helper.setText(R.id.pat_sickroom_tv, item.wardname + "/" + item.bedid);
        helper.setText(R.id.pat_inhostime_tv, "入院日期：" + item.begintime);
    }

}
