/*
 * Hosts a patient-list pager for adding patients to the group passed in as the "bean" extra. The
 * bar's option action asks the pager to add the chosen patients. Public methods let other code
 * recolor the confirm text or close the screen.
 */
package com.app.ui.activity.pat;

import android.os.Bundle;

import com.app.net.res.pat.DocPatGroup;
import com.app.ui.activity.action.NormalActionBar;
import com.app.ui.pager.pat.PatsListPager;

public class AddGroupMemberActivity extends NormalActionBar {

    DocPatGroup patGroup;
    PatsListPager pager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        patGroup = (DocPatGroup) getObjectExtra("bean");
        pager = new PatsListPager(this, 2, patGroup);
        setContentView(pager.getView());
        setBarColor();
        setBarTvText(0, "取消");
        setBarTvText(1, "添加成员");
        setBarTvText(2, "确定添加");
        setActionBarTextColor(0, 0xff999999);
        setActionBarTextColor(2, 0xff999999);

    }

    //添加成员
    @Override
    protected void option() {
        pager.addGroupMember();
    }

    /**
     * True turns the confirm text in bar slot 2 teal; false returns it to the gray set in
     * onCreate.
     */
    public void changeSubmitBarColor(boolean select) {
        if (select)
            setActionBarTextColor(2, 0xff2ab6b3);
        else setActionBarTextColor(2, 0xff999999);
    }

    public void overAddActivity(){
        finish();
    }
}
