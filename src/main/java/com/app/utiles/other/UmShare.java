/*
 * Wraps the Umeng social SDK to share web pages. A singleton, created on first use, sets up the
 * SDK once with the application context and the stored app id and secret. Pages are shared either
 * through a share board listing only SHARE_MEDIA.WEIXIN and WEIXIN_CIRCLE, whose click listener
 * then shares to the chosen platform, or directly to a given platform. Each share reports its
 * outcome only by logging through ShareListener.
 */
package com.app.utiles.other;

import android.app.Activity;
import android.text.TextUtils;

import com.app.ui.activity.base.BaseApplication;
import com.gj.doctor.R;
import com.umeng.socialize.Config;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

public class UmShare {

    private static UmShare instance;

    /**
     * Read only by the constructor, which passes them to PlatformConfig.setWeixin. Changing them
     * after the instance exists has no effect.
     */
    private String wxAppId = "YOUR_WEIXIN_APP_ID";
    private String wxAppSecret = "YOUR_WEIXIN_APP_SECRET";

    private UmShare() {
        // Ties SDK debug output to the DLog switch. UMShareAPI.get then binds the SDK to the
        // application context, and its return value is not kept.
        Config.DEBUG = DLog.enabled;
        UMShareAPI.get(BaseApplication.appContext);
        PlatformConfig.setWeixin(wxAppId, wxAppSecret);
    }

    /**
     * Building the instance on the first call also runs the one-time SDK setup in the constructor.
     */
    public static UmShare getInstance() {
        if (instance == null) {
            instance = new UmShare();
        }
        return instance;
    }


    /**
     * 默认分享
     */
    public void shareDefaultWeb(Activity activity) {
        // Every page field comes from fixed literals; the page then goes to the same share board
        // that shareWeb uses.
        String url = "http://m.bookfan.cn";
        String thumb = "http://pic2.ooopic.com/12/22/94/37bOOOPICc7_1024.jpg";
        String title = "subtitle";
        String content = "内容";
        UMWeb web = new UMWeb(url);
        web.setTitle(title);//标题
        web.setDescription(content);//描述
        if (!TextUtils.isEmpty(thumb)) {
            UMImage image = new UMImage(activity, thumb);
            web.setThumb(image);  //缩略图
        } else {
            web.setThumb(new UMImage(activity, R.mipmap.ic_launcher));
        }
        openShareBoard(activity, web);
    }


    /**
     * 完整分享参数 出现分享版面
     *
     * @param activity 当前页面的Activity
     * @param url      需要分享的链接
     * @param thumb    缩略图的URL
     * @param title    标题
     * @param content  网页的描述文字
     */
    public void shareWeb(Activity activity, String url, String thumb,
                         String title, String content) {
        UMWeb web = new UMWeb(url);
        web.setTitle(title);//标题
        web.setDescription(content);//描述
        // A null or empty thumb falls back to the launcher icon, so a page shared this way always
        // carries a thumbnail.
        if (!TextUtils.isEmpty(thumb)) {
            UMImage image = new UMImage(activity, thumb);
            web.setThumb(image);  //缩略图
        } else {
            web.setThumb(new UMImage(activity, R.mipmap.ic_launcher));
        }
        openShareBoard(activity, web);
    }

    /**
     * 直接调起微信(朋友圈) 分享参数
     *
     * @param media    wechat wechat_circle
     */
    public void shareWebToMedia(Activity activity, String url, String thumb,
                                String title, String content, SHARE_MEDIA media) {
        // optionalThumb is false, so thumb is always attached as the thumbnail.
        shareWebToMediaOptionalThumb(activity, url, thumb, title, content, media, false);
    }


    public void shareWebToMediaOptionalThumb(Activity activity, String url, String thumb,
                                             String title, String content, SHARE_MEDIA media, boolean optionalThumb) {
        UMWeb web = new UMWeb(url);
        web.setTitle(title);//标题
        // When optionalThumb is true, the page is shared with no thumbnail at all; there is no
        // launcher-icon fallback here.
        if (!optionalThumb) {
            web.setThumb(new UMImage(activity, thumb));  //缩略图
        }
        web.setDescription(content);//描述
        new ShareAction(activity)
                .setPlatform(media)
                .withMedia(web)
                .setCallback(new ShareListener())
                .share();
        // The toast appears as soon as share() is called, before any ShareListener callback.
        ToastUtile.showToast("正在调起微信请稍后..");
    }

    /**
     * Opening the board does not share anything. The platform the user taps goes to
     * ShareBoardClickListener, which shares the page there.
     */
    public void openShareBoard(Activity activity, UMWeb web) {
        new ShareAction(activity)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setShareboardclickCallback(new ShareBoardClickListener(activity, web))
                .open();
    }

    /**
     * 分享面板点击回调
     */
    class ShareBoardClickListener implements ShareBoardlistener {

        /**
         * Holds the activity and page passed to openShareBoard so a later tap can share them.
         */
        private Activity activity;
        private UMWeb web;

        public ShareBoardClickListener(Activity activity, UMWeb web) {
            this.activity = activity;
            this.web = web;
        }

        @Override
        public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
            shareWebDirect(activity, web, share_media);
        }
    }


    /**
     * 直接分享到指定平台
     */
    private void shareWebDirect(Activity activity, UMWeb web, SHARE_MEDIA share_media) {
        // Same share action as shareWebToMediaOptionalThumb, but it sends the page already built
        // and shows no toast.
        new ShareAction(activity).withMedia(web)
                .setPlatform(share_media)
                .setCallback(new ShareListener()).share();
    }


    /**
     * Each callback only writes a log line through DLog.logError, whatever the outcome, so callers
     * get no success or failure notice.
     */
    class ShareListener implements UMShareListener {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            DLog.logError("分享", "开始" + share_media);
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            DLog.logError("分享", "成功了");
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            DLog.logError("分享", "失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            DLog.logError("分享", "取消了");
        }
    }


}
