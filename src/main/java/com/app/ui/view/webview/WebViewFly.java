package com.app.ui.view.webview;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;

import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * X5 web view of the app's web screens (the system WebView where X5 is not installed). Links open
 * inside it; the page title, file choosers and long presses on inline (base64) images go to the
 * OnWebClient set by the screen.
 */
public class WebViewFly extends WebView {

    private OnWebClient onWebClient;
    /**
     * The page's pending file chooser, answered by setWebData.
     */
    private ValueCallback<Uri[]> filePathCallback;

    public WebViewFly(Context context) {
        super(context);
        init();
    }

    public WebViewFly(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WebViewFly(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Only web links stay in the view; other schemes (tel:, mailto:) are left alone.
                if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
                    view.loadUrl(url);
                    return true;
                }
                return false;
            }
        });
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (onWebClient != null) {
                    onWebClient.onReceiveText(title);
                }
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> callback,
                                             FileChooserParams fileChooserParams) {
                if (onWebClient == null) {
                    return false;
                }
                // A chooser still open is answered empty, so the page is not left waiting.
                if (filePathCallback != null) {
                    filePathCallback.onReceiveValue(null);
                    filePathCallback = null;
                }
                boolean opened = onWebClient.onShowFileChooser(webView, callback, fileChooserParams);
                filePathCallback = opened ? callback : null;
                return opened;
            }
        });
        setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                HitTestResult result = getHitTestResult();
                if (result == null || onWebClient == null) {
                    return false;
                }
                int type = result.getType();
                String extra = result.getExtra();
                if ((type == HitTestResult.IMAGE_TYPE || type == HitTestResult.SRC_IMAGE_ANCHOR_TYPE)
                        && extra != null && extra.startsWith("data:image")) {
                    onWebClient.saveBase64Image(extra);
                    return true;
                }
                return false;
            }
        });
    }

    public void setOnWebClient(OnWebClient onWebClient) {
        this.onWebClient = onWebClient;
    }

    /**
     * Answers the page's file chooser with the picked file in data, or with nothing when data is
     * null (picking was cancelled).
     */
    public void setWebData(Intent data) {
        if (filePathCallback == null) {
            return;
        }
        Uri uri = data == null ? null : data.getData();
        filePathCallback.onReceiveValue(uri == null ? null : new Uri[]{uri});
        filePathCallback = null;
    }

    public interface OnWebClient {
        /**
         * The title of the loaded page.
         */
        void onReceiveText(String text);

        /**
         * The page asks for a file; returns true when the screen opened a chooser.
         */
        boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                  WebChromeClient.FileChooserParams fileChooserParams);

        /**
         * Long press on an inline image: its data URL ("data:image/...;base64,...").
         */
        void saveBase64Image(String base64);
    }
}
