package com.app.ui.activity.action;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.app.ui.activity.R;
import com.app.ui.manager.TextViewManager;

/**
 * The usual bar: a left (back) text, a title and a right text, which calls option(). Other views
 * of the bar (the article, card and search forms) are hidden until a screen asks for them.
 */
public class NormalActionBar extends BaseBarActivity implements View.OnClickListener {

    protected View barRl;
    protected TextView leftTv;
    protected TextView titleTv;
    protected TextView rightTv;
    protected View lineView;
    protected View artSettingIv;
    protected TextView cardAttenTv;
    protected EditText searchPatEt;
    protected TextView msgNumberTv;

    @Override
    public void setContentView(int layoutResID, boolean isImport) {
        super.setContentView(layoutResID, R.layout.action_bar_normal, isImport);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID, R.layout.action_bar_normal, false);
    }

    @Override
    public void setContentView(View view, boolean isImport) {
        super.setContentView(view, R.layout.action_bar_normal, isImport);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view, R.layout.action_bar_normal, false);
    }

    @Override
    protected void initView() {
        barRl = findViewById(R.id.bar_rl);
        leftTv = (TextView) findViewById(R.id.bar_left_tv);
        titleTv = (TextView) findViewById(R.id.bar_center_tv);
        rightTv = (TextView) findViewById(R.id.bar_right_tv);
        lineView = findViewById(R.id.bar_line_view);
        artSettingIv = findViewById(R.id.art_setting_iv);
        cardAttenTv = (TextView) findViewById(R.id.card_atten_tv);
        searchPatEt = (EditText) findViewById(R.id.search_pat_et);
        msgNumberTv = (TextView) findViewById(R.id.bar_msg_number_tv);
        leftTv.setOnClickListener(this);
        rightTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.bar_left_tv) {
            onOptionBack();
        } else if (id == R.id.bar_right_tv) {
            option();
        } else {
            onClick(id);
        }
    }

    protected void onOptionBack() {
        onBackPressed();
    }

    /** The right text was tapped. */
    protected void option() {
    }

    /** A view of the screen other than the bar's texts was tapped. */
    protected void onClick(int id) {
    }

    private TextView getTv(int index) {
        switch (index) {
            case 0:
                return leftTv;
            case 1:
                return titleTv;
            default:
                return rightTv;
        }
    }

    /**
     * @param index 0 left, 1 title, 2 right; empty text hides the left and right views
     */
    protected void setBarTvText(int index, Object text) {
        TextView tv = getTv(index);
        String msg = text == null ? "" : String.valueOf(text);
        tv.setText(msg);
        if (index != 1)
            tv.setVisibility(TextUtils.isEmpty(msg) && tv.getCompoundDrawables()[0] == null
                    ? View.GONE : View.VISIBLE);
    }

    /** Text at an alpha from 0 (clear) to 1 (opaque), for a title that fades in. */
    protected void setBarTvText(int index, String text, float alpha) {
        setBarTvText(index, text);
        getTv(index).setAlpha(alpha);
    }

    /**
     * Text with an icon at the side TextViewManager names (0 left, 2 right); srcId 0 and "" hide
     * the view.
     */
    protected void setBarTvText(int index, int srcId, String msg, int position) {
        TextView tv = getTv(index);
        TextViewManager.setTextDrawable(tv, srcId, msg, position);
        tv.setVisibility(srcId != 0 || !TextUtils.isEmpty(msg) ? View.VISIBLE : View.GONE);
    }

    protected void setBarBack() {
        setBarTvText(0, R.mipmap.back, "", 0);
    }

    /** Back in a web screen goes back a page first (the screen's onBackPressed). */
    protected void setBarBackWeb() {
        setBarBack();
    }

    protected void setBarColor() {
        barRl.setBackgroundColor(getResources().getColor(R.color.white));
        titleTv.setTextColor(getResources().getColor(R.color.color33));
    }

    protected void setActionBarTextColor(int index, int color) {
        getTv(index).setTextColor(color);
    }

    /** The colours of the left, title and right texts and of the bar. */
    protected void setViewColor(int left, int title, int right, int background) {
        leftTv.setTextColor(left);
        titleTv.setTextColor(title);
        rightTv.setTextColor(right);
        barRl.setBackgroundColor(background);
    }

    /** The left text becomes 取消, for screens that write an article. */
    protected void setBarcancelArticle() {
        setBarTvText(0, 0, "取消", 0);
    }

    protected void setArtBarShow() {
        artSettingIv.setVisibility(View.VISIBLE);
    }

    protected void setCardBarShow() {
        cardAttenTv.setVisibility(View.VISIBLE);
    }

    protected void setMsgNumber(int number) {
        msgNumberTv.setText(String.valueOf(number));
        msgNumberTv.setVisibility(number > 0 ? View.VISIBLE : View.GONE);
    }

    protected void showLineView() {
        lineView.setVisibility(View.VISIBLE);
    }

    protected void barViewGone() {
        barRl.setVisibility(View.GONE);
    }
}
