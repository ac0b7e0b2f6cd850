/*
 * Fetches the start-page image URL and, when one comes back, asks ImageDownload to store the image
 * at the launch path. The URL is also returned to the listener. getInstance keeps one lazily made
 * instance, created with a null RequestBack.
 */
package com.app.net.manager.guide;

import android.text.TextUtils;

import com.app.net.common.BaseManager;
import com.app.net.common.NetSource;
import com.app.net.common.RequestBack;
import com.app.net.manager.system.ApiSystem;
import com.app.net.req.GuideImgReq;
import com.app.net.res.ResultObject;
import com.app.ui.activity.base.BaseApplication;
import com.app.ui.bean.Constant;
import com.app.ui.manager.ImageDownload;

import retrofit2.Response;

/**
 * 启动页图片: asks for the current start-page picture and has ImageDownload save it where the
 * splash screens look for it (Constant.getLaunchDocPath()).
 */
public class GuideImgManager extends BaseManager {

    private static GuideImgManager instance;

    public static GuideImgManager getInstance() {
        if (instance == null)
            instance = new GuideImgManager(null);
        return instance;
    }

    public GuideImgManager(RequestBack back) {
        super(back);
    }

    public void loadGuideImg() {
        // A new request for each call, so nothing is kept between loads.
        GuideImgReq request = new GuideImgReq();
        NetSource.getInstance().create(ApiSystem.class)
                .postGuideImg(getHeaders(request), request)
                .enqueue(new DataManagerListener<ResultObject<String>>(request) {
                    @Override
                    public Object parseResponse(Response<ResultObject<String>> r) {
                        String url = r.body().getObj();
                        // A null or empty URL skips the download and leaves any saved image in
                        // place; the URL is still returned.
                        if (!TextUtils.isEmpty(url))
                            ImageDownload.getInstance().download(BaseApplication.appContext, url,
                                    Constant.getLaunchDocPath());
                        return url;
                    }
                });
    }
}
