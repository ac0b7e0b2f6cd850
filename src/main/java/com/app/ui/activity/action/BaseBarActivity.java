package com.app.ui.activity.action;

import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.ui.activity.base.BaseActivity;

/**
 * A screen with a bar above its content. With isImport the content starts behind a loading
 * view: loadingSucceed() shows the content, loadingFailed() offers a retry that calls doRequest().
 */
public class BaseBarActivity extends BaseActivity {

    private View barView;
    private TextView loadingTv;

    public void setContentView(int layoutResID, int barLayoutID, boolean isImport) {
        setContentView(LayoutInflater.from(this).inflate(layoutResID, null), barLayoutID, isImport);
    }

    public void setContentView(View view, int barLayoutID, boolean isImport) {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        if (barLayoutID != 0) {
            barView = LayoutInflater.from(this).inflate(barLayoutID, root, false);
            root.addView(barView);
        }
        FrameLayout content = new FrameLayout(this);
        content.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (isImport) {
            loadingTv = new TextView(this);
            loadingTv.setGravity(Gravity.CENTER);
            loadingTv.setBackgroundColor(Color.WHITE);
            loadingTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadingViewShow();
                    doRequest();
                }
            });
            content.addView(loadingTv, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            loadingViewShow();
        }
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        super.setContentView(root);
        initView();
    }

    public void setContentView(int layoutResID, boolean isImport) {
        setContentView(layoutResID, 0, isImport);
    }

    public void setContentView(View view, boolean isImport) {
        setContentView(view, 0, isImport);
    }

    protected void initView() {
    }

    /** Loads the screen's data; the retry of a failed load calls it again. */
    protected void doRequest() {
    }

    protected void loadingViewShow() {
        showLoadingText("加载中...", false);
    }

    /** Covers the content with the text; a clickable one retries the load when tapped. */
    private void showLoadingText(String text, boolean retry) {
        if (loadingTv == null)
            return;
        loadingTv.setText(text);
        loadingTv.setClickable(retry);
        loadingTv.setVisibility(View.VISIBLE);
    }

    protected void loadingSucceed() {
        if (loadingTv != null)
            loadingTv.setVisibility(View.GONE);
    }

    /**
     * @param isEmpty the load worked but found nothing: say so instead of showing the content
     */
    protected void loadingSucceed(boolean isEmpty) {
        if (!isEmpty)
            loadingSucceed();
        else
            showLoadingText("暂无数据", false);
    }

    protected void loadingFailed() {
        showLoadingText("加载失败，点击重试", true);
    }

    /** Lets the content run under the status bar. */
    protected void notStatus() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    protected void setActionBarBackgColor(int color) {
        barView.setBackgroundColor(color);
    }
}
