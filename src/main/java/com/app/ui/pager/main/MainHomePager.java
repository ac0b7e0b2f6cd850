package com.app.ui.pager.main;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.app.net.res.account.SysDoc;
import com.app.ui.activity.R;
import com.app.ui.activity.base.BaseActivity;
import com.app.ui.pager.BaseViewPager;

/**
 * 首页: the home tab of MainActivity. Events for it name this class as their target.
 */
public class MainHomePager extends BaseViewPager {

    public MainHomePager(BaseActivity baseActivity) {
        super(baseActivity);
    }

    @Override
    protected View onViewCreated() {
        View view = LayoutInflater.from(baseActivity).inflate(R.layout.pager_main_home, null);
        SysDoc doc = baseActivity.baseApplication.getSysDoc();
        TextView titleTv = (TextView) view.findViewById(R.id.home_title_tv);
        titleTv.setText(doc == null ? "首页" : doc.docName + " " + (doc.docHosName == null ? "" : doc.docHosName));
        return view;
    }
}
