/*
 * Base activity for pages built on the custom WebViewFly view. A subclass passes its view to
 * setWebView, which stores it, applies the settings, attaches the web client and sets the back
 * button. The loading and JavaScript helpers can only be used after that. Back presses step
 * through the page history before leaving. File-chooser requests open the gallery, and the pick
 * comes back to the view through onActivityResult. Base64 images sent from the page are decoded
 * and handed to onBitmap. onDestroy stops, clears and destroys the view.
 */
package com.app.ui.activity.webview;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.annotation.RequiresApi;

import com.app.ui.activity.action.NormalActionBar;
import com.app.ui.view.webview.WebViewFly;
import com.app.utiles.image.ImageUtile;
import com.app.utiles.other.DLog;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

public class MBaseWebActivity extends NormalActionBar {
    private WebViewFly webView;

    @Override
    public void onBackPressed() {
        // Goes back inside the page history first; the activity closes only when there is nothing
        // left to go back to.
        if(webView.canGoBack()){
            webView.goBack();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // The field stays null if setWebView was never called with a view, and teardown is then
        // skipped.
        if(webView != null){
            webView.stopLoading();
            webView.clearCache(true);//清除缓存
            webView.clearHistory();//清除历史记录
            webView.destroy();
        }
        super.onDestroy();
    }

    protected void setWebView(WebViewFly view){
        // A null view leaves the field, the settings and the back button untouched.
        if(view == null){
            return;
        }
        webView = view;
        setSetting();
        setBarBack();
    }

    protected void setSetting(){
        WebSettings mWebSettings = webView.getSettings();
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebSettings.setDefaultTextEncodingName("UTF-8");
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setBlockNetworkImage(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //https 页面不加载 http 混合内容
            mWebSettings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        // Lets media start without a user tap; the check runs the call only on API 17 and up.
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
            mWebSettings.setMediaPlaybackRequiresUserGesture(false);
        }
        mWebSettings.setDatabaseEnabled(true);   //开启 database storage API 功能
        mWebSettings.setAppCacheEnabled(true);//开启 Application Caches 功能
        // 8*1024*1024 bytes, that is 8 MB.
        mWebSettings.setAppCacheMaxSize(8*1024*1024);//缓存大小
        mWebSettings.setAllowFileAccess(true);//可以读取文件缓存
        String dir = this.getApplication().getCacheDir().getAbsolutePath();
        mWebSettings.setAppCachePath(dir); //文件缓存的绝对路径
        mWebSettings.setDomStorageEnabled(true);
        // Routes file-chooser, text and base64 image events from the view to the inner WebClient.
        webView.setOnWebClient(new WebClient());
    }

    protected void setLoadingUrl(String url){
        webView.loadUrl(url);
        DLog.logError(" url", url);
    }

    protected void setLoadingHtmlData(String data) {
        // The style makes every image fill the page width, so pictures in the HTML fragment shrink
        // to fit the screen.
        String css = "<style>img{border:0;width:100%;}</style>";
        webView.loadDataWithBaseURL(null, css + data, "text/html", "utf-8", null);
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    protected void onCallJs19(){
        // Calls the page's callJS function and receives its return value asynchronously in the
        // callback, which currently does nothing with it.
        webView.evaluateJavascript("javascript:callJS()", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                //此处为 js 返回的结果
            }
        });
    }

    protected void onCallJs(){
        // The form usable below API 19: loading a javascript: URL runs the same function but
        // returns no value.
        webView.loadUrl("javascript:callJS()");
    }

    @SuppressLint("AddJavascriptInterface")
    protected void onJsCallAanroid(Object object){
        // Page script reaches the given object under the name android.
        webView.addJavascriptInterface(object,"android");
    }

    //保存文件数据
    class WebClient implements WebViewFly.OnWebClient{
        @Override
        public void onReceiveText(String text) {

        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            // Always opens the gallery and returns true to claim the request; the callback is not
            // kept here, and the picked result reaches the view in onActivityResult.
            Intent intent = new Intent(Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(intent,REQUEST_CODE_PICK_PHOTO);
            return true;
        }

        @Override
        public void saveBase64Image(String base64) {
            DLog.logError("保存的图片",base64);
            // Strips the JPEG or PNG data-URI prefix so that only the base64 text remains, e.g.
            // "data:image/png;base64,..." becomes "...".
            base64 = base64.replace("data:image/jpeg;base64,","")
                    .replace("data:image/png;base64,","");
            DLog.logError("保存的图片",base64);

            // The decoded bitmap goes to onBitmap, which does nothing unless a subclass overrides
            // it.
            Bitmap bitmap = ImageUtile.decodeBase64(base64);
            onBitmap(bitmap);
        }
    }

    private static final int REQUEST_CODE_PICK_PHOTO = 12 ;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_PICK_PHOTO:
                // Passes the result intent to the view whatever the result code; it may be null if
                // the pick was cancelled.
                webView.setWebData(data);
                break;
        }
    }

    /**
     * Hook for subclasses to receive images saved from the page; empty by default.
     */
    protected void onBitmap(Bitmap map){

    }
}
