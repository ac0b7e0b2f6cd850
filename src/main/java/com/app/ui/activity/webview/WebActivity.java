/*
 * Shows a web page from the "arg0" URL extra and, when a title extra "arg1" is given, offers
 * sharing it to WeChat. onCreate binds the views, styles the bar and, when a title is present,
 * adds a share button and preset share text. initWebView then loads the page and updates title as
 * the page reports its own. The bar option opens a bottom popup whose buttons come back to
 * onClick, which shares the URL with the current title and content or closes the popup.
 */
package com.app.ui.activity.webview;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.ui.activity.R;
import com.app.ui.activity.action.NormalActionBar;
import com.app.ui.dialog.ChoicePopupWindow;
import com.app.utiles.other.UmShare;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class WebActivity extends NormalActionBar {


    String url;
    /**
     * Starts as the extra but is overwritten by the page title once the page reports it.
     */
    String title;
    String content;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.content_lt)
    LinearLayout contentLt;
    ChoicePopupWindow popupWindows;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web,true);
        ButterKnife.bind(this);
        setBarBackWeb();
        setViewColor(0xff333333,0xff333333
                ,0xff0093C4,0xffffffff);

        url = getStringExtra("arg0");
        title = getStringExtra("arg1");

        // The share button and the preset content appear only when a title was passed; content
        // then acts as the flag checked in onClick.
        if(!TextUtils.isEmpty(title)){
            setBarTvText(2,"分享");
            content ="收不到通知？这篇文章帮您解决！";
        }

        initWebView();
    }

    @Override
    protected void option() {
        super.option();
        showShareView();
    }

    private void initWebView() {

        webview.setWebViewClient(new webViewClient());

        // A missing or empty URL shows the failure state, and no page is loaded.
        if (TextUtils.isEmpty(url)) {
            loadingFailed();
            return;
        }

        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setBlockNetworkImage(false);
        WebChromeClient mWebChromeClient = new WebChromeClient(){
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Replaces the passed title, so later shares use the page's own title unless
                // content is set.
                WebActivity.this.title = title;
            }
        };
        webview.setWebChromeClient(mWebChromeClient);
        webview.loadUrl(url);
    }

    private void showShareView() {
        // The popup is built once and reused; its four click targets route back to onClick.
        if (popupWindows == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.share_doc_qr, null);
            view.findViewById(R.id.wx_friends_tv).setOnClickListener(this);
            view.findViewById(R.id.wx_circle_tv).setOnClickListener(this);
            view.findViewById(R.id.share_cnacel_tv).setOnClickListener(this);
            view.findViewById(R.id.share_view).setOnClickListener(this);
            popupWindows = new ChoicePopupWindow(view);
        }

        popupWindows.showAtLocationWithDim(this, contentLt, Gravity.BOTTOM);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.wx_friends_tv:
                // With content set, the shared title is always the fixed guide title, whatever the
                // page title is.
                if (!TextUtils.isEmpty(content))
                    title = "Android打开通知指南";
                UmShare.getInstance().shareWebToMedia(this,url,"",title,content,SHARE_MEDIA.WEIXIN);
                popupWindows.dismiss();
                break;
            case R.id.wx_circle_tv:
                if (!TextUtils.isEmpty(content))
                    title = "Android打开通知指南";
                UmShare.getInstance().shareWebToMedia(this,url,"",title,content,SHARE_MEDIA.WEIXIN_CIRCLE);
                popupWindows.dismiss();
                break;
            case R.id.share_cnacel_tv:
            // Cancel and the share_view area both just close the popup.
            case R.id.share_view:
                popupWindows.dismiss();
                break;
        }
    }

    class webViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every link loads inside this WebView, and returning true keeps the system from
            // opening it elsewhere.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String s) {
            super.onPageFinished(view, s);
            // Clears the loading state after each finished page, including pages opened from
            // links.
            loadingSucceed();
        }
    }
}
