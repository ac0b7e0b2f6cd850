/*
 * Provides an activity base whose bar holds a left text view, a divider line and a TabLayout. Each
 * of the four setContentView overloads passes R.layout.action_bar_tab to the parent as the bar
 * layout. initView looks up the bar views and hides the left view; subclasses reveal it with
 * setBarBack or setBarTvText and link the tabs with setWithPager. Clicks on the left view lead to
 * onOptionBack, and other ids reach the empty onClick(int) hook.
 */
package com.app.ui.activity.action;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.ui.activity.R;
import com.app.ui.manager.TextViewManager;

@SuppressWarnings("ResourceType")
public class TabActionBar extends BaseBarActivity implements View.OnClickListener {

    protected TextView leftTv;
    protected View lineView;
    protected RelativeLayout barRt;
    protected TabLayout tabLayout;

    public TabActionBar() {
    }

    @Override
    public void setContentView(int layoutResID, boolean isImport) {
        super.setContentView(layoutResID, R.layout.action_bar_tab, isImport);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID, R.layout.action_bar_tab, false);
    }

    @Override
    public void setContentView(View view, boolean isImport) {
        super.setContentView(view, R.layout.action_bar_tab, isImport);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view, R.layout.action_bar_tab, false);
    }

    @Override
    protected void initView() {
        // These casts assume action_bar_tab defines the ids with these view types; a mismatch
        // throws ClassCastException here.
        leftTv = (TextView) findViewById(R.id.bar_left_tv);
        lineView = findViewById(R.id.bar_line_view);
        barRt = (RelativeLayout) findViewById(R.id.bar_rt);
        tabLayout = (TabLayout) findViewById(R.id.tab_layout);

        // The left view starts hidden and shows only once setBarBack, setWihteBarBack or
        // setBarTvText gives it an icon or text.
        leftTv.setVisibility(View.GONE);
        setTvOnClick();
    }

    /**
     * Only the left view is registered here. Subclasses can override this to attach the listener
     * to more views, and those ids then fall through to onClick(int).
     */
    protected void setTvOnClick() {
        leftTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        onBarClick(v.getId());
    }

    protected void showLineView() {
        lineView.setVisibility(View.VISIBLE);
    }

    protected void showLineGone() {
        lineView.setVisibility(View.GONE);
    }

    /**
     * Dispatches by view id: the left view triggers onOptionBack, which calls onBackPressed by
     * default, and every other id is handed to the onClick(int) hook.
     */
    private void onBarClick(int i) {
        switch (i) {
            case R.id.bar_left_tv:
                onOptionBack();
                break;
            default:
                onClick(i);
                break;
        }
    }

    protected void onOptionBack() {
        onBackPressed();
    }

    protected void onClick(int i) {

    }

    protected void option() {

    }

    protected void setWithPager(ViewPager vPager) {
        tabLayout.setupWithViewPager(vPager);
    }

    protected void setBarBack() {
        // Type 0 selects the left view; the empty message with a nonzero icon still lets
        // setBarTvText mark it visible.
        setBarTvText(0, R.mipmap.back, "", 0);
        leftTv.setVisibility(View.VISIBLE);
    }

    protected void setWihteBarBack() {
        setBarTvText(0, R.mipmap.white_back, "", 0);
        leftTv.setVisibility(View.VISIBLE);
    }

    protected void setBarTvText(int ltype, int srcId, String msg, int color) {
        TextView tv = getTv(ltype);
        TextViewManager.setTextDrawable(tv, srcId, msg, color);
        // The view is visible when there is an icon or text. For example, srcId 0 with msg ""
        // hides it, while a back icon with msg "" shows it.
        tv.setVisibility(srcId != 0 || !TextUtils.isEmpty(msg) ? View.VISIBLE : View.GONE);
    }

    /**
     * Only type 0 maps to a view, the left one; any other value returns null.
     */
    private TextView getTv(int ltype) {
        TextView tv;
        switch (ltype) {
            case 0:
                tv = leftTv;
                break;
            default:
                tv = null;
        }
        return tv;
    }

    /**
     * Returns 0 when the bar view was not found, and also before layout, because getHeight reports
     * 0 until the view has been laid out.
     */
    protected int getBarHeight() {
        if (barRt != null) {
            return barRt.getHeight();
        }
        return 0;
    }

    protected void setBarShow(boolean isShow) {
        barRt.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    protected void setGoneTabLine() {
        // An indicator height of 0 hides the selected-tab underline while keeping the tabs.
        tabLayout.setSelectedTabIndicatorHeight(0);
    }

}
