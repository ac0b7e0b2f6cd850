/*
 * Shows a grid of attachment images in an activity and uploads newly picked local images, tracking
 * each image's upload state. initPhotoView must run first, because it binds the ImagesLayout that
 * the other methods read. It also registers a listener that sends one image-type event to the
 * onInputHide hook. Picked images arrive through onActivityResult, and setImagesShow starts an
 * upload for each image that has a local file but no remote URL. OnBack writes each upload's id
 * and URL back into the layout, and getUrls and getIds then collect only the images that hold a
 * value.
 */
package com.app.ui.activity.base;

import android.content.Intent;
import android.text.TextUtils;

import com.app.net.manager.account.UploadingManager;
import com.app.net.res.doc.SysAttachment;
import com.app.ui.activity.R;
import com.app.ui.activity.action.PopupViewActivity;
import com.app.ui.view.images.ImageLoadingView;
import com.app.ui.view.images.ImagePath;
import com.app.ui.view.images.ImagesLayout;
import com.app.utiles.other.DLog;
import com.sydevo.config.entity.ImageEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BaseUnImageActivity extends PopupViewActivity {

    /**
     * Created on the first setImagesShow call with a non-null list and reused afterwards, so each
     * later call cancels the earlier batch through the same instance.
     */
    private UploadingManager uploadingManager;
    /**
     * Null until initPhotoView runs; only isUping checks for that, and the other methods
     * dereference it directly.
     */
    protected ImagesLayout imagesView;

    public void initPhotoView() {
        initPhotoView(false);
    }

    public void initPhotoView(boolean isSquare) {
        // findViewById returns null when the id is not in the content view, so setContentView must
        // run before this.
        imagesView = (ImagesLayout) findViewById(R.id.lmages_view);
        imagesView.init(this, isSquare);
        imagesView.setOnImageTypeListener(new OnImageType());
    }

    protected void setImageShow(List<SysAttachment> list) {
        setImageShow(list, -1);
    }

    /**
     * dw goes to showImages unchanged, and the one-argument overload passes -1. A null or empty
     * list returns early and leaves whatever the layout already shows. Each attachment becomes an
     * ImagePath tagged with its attaId, which getIds later reads back as tag.
     */
    protected void setImageShow(List<SysAttachment> list, int dw) {
        if (null == list) {
            return;
        }
        if (list.size() == 0) {
            return;
        }

        ArrayList<ImagePath> images = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            SysAttachment attachment = list.get(i);
            ImagePath path = new ImagePath();
            path.setTagAndUrl(attachment.attaId, attachment.url);
            images.add(path);
        }
        imagesView.showImages(images, dw);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every activity result goes to the layout, whatever its request code; a null list from it
        // makes setImagesShow return at once.
        List<ImageEntity> list = imagesView.handleActivityResult(requestCode, resultCode, data);
        setImagesShow(list);
    }

    protected void setImagesShow(List<ImageEntity> list) {
        if (list == null) return;
        // This snapshot is taken before setImagesPath replaces the images, so it can be compared
        // with the map read just after.
        HashMap<String, ImagePath> cacheImages = imagesView.getImages();
        imagesView.setImagesPath(list);
        final HashMap<String, ImagePath> currentImages = imagesView.getImages();
        final ArrayList<String> keys = new ArrayList<>();
        for (Map.Entry<?, ?> i : cacheImages.entrySet()) {
            String key = i.getKey().toString();
            if (currentImages.get(key) != null) continue;
            keys.add(key);
        }
        for (int i = 0; i < currentImages.size(); i++) {
            if (cacheImages.size() == 0) {
                break;
            }
            cacheImages.remove(currentImages.get(i));
        }

        if (uploadingManager == null) {
            uploadingManager = new UploadingManager(this);
        }
        // Pending uploads are cancelled before the loop, so only images that still lack a remote
        // URL after this call are uploaded again.
        uploadingManager.cancel();
        for (int i = 0; i < currentImages.size(); i++) {
            ImageLoadingView view = imagesView.getImageView(i);
            ImagePath image = view.getImage();
            String path = image.localPath;
            // Only an image with a local path and no remote URL needs uploading; for any other
            // image the loading indicator is just stopped. Example: two images already holding
            // URLs plus one new photo give two stopLoading calls and one upload.
            if (!TextUtils.isEmpty(path) && TextUtils.isEmpty(image.remoteUrl)) {
                if (uploadingManager.isRunning(path)) {
                    view.stopLoading();
                } else {
                    File file = new File(path);
                    // A local path whose file is gone is not uploaded; the view stops loading and
                    // keeps no remote URL, so getUrls skips it.
                    if (!file.exists()) {
                        view.stopLoading();
                    } else {
                        view.startLoading();
                        // Hook called before each single upload so a subclass can prepare the
                        // manager first; the base version does nothing.
                        uploadingRestRes(uploadingManager);
                        uploadingManager.upload(file, file.getAbsolutePath());
                    }
                }
            } else {
                view.stopLoading();
            }
        }
    }

    protected void uploadingRestRes(UploadingManager uploadingManager) {
    }

    /**
     * The count comes from getImagePaths, but each value is read from the view at that index.
     * Images with an empty remote URL are skipped, so three images with one empty URL yield two
     * URLs.
     */
    protected ArrayList<String> getUrls() {
        List<ImagePath> images = imagesView.getImagePaths();
        DLog.logError("\u56fe\u7247", "------------------");
        ArrayList<String> urls = new ArrayList<>();
        for (int i = 0; i < images.size(); i++) {
            ImageLoadingView view = imagesView.getImageView(i);
            ImagePath image = view.getImage();
            String url = image.remoteUrl;
            if (TextUtils.isEmpty(url)) {
                continue;
            }
            DLog.logError("\u56fe\u7247id", url);
            urls.add(url);
        }
        return urls;
    }

    /**
     * Same walk as getUrls, but it collects each image's tag, which setImageShow fills from
     * attaId.
     */
    protected ArrayList<String> getIds() {
        List<ImagePath> images = imagesView.getImagePaths();

        DLog.logError("\u56fe\u7247", "------------------");
        ArrayList<String> ids = new ArrayList<>();
        for (int i = 0; i < images.size(); i++) {
            ImageLoadingView view = imagesView.getImageView(i);
            ImagePath image = view.getImage();
            String sId = image.tag;
            if (TextUtils.isEmpty(sId)) {
                continue;
            }
            DLog.logError("\u56fe\u7247id", sId);
            ids.add(sId);
        }
        return ids;
    }

    protected int getLoadingCount() {
        return imagesView.getLoadingCount();
    }

    /**
     * Id 500 carries a SysAttachment, and its id and url are stored as the upload result. Id 501
     * stores an empty id and url. The parent always receives an empty path.
     */
    @Override
    public void OnBack(int id, Object object, String msg, String path) {
        // Ids other than the two upload codes skip the switch and only reach the parent.
        switch (id) {
            case UploadingManager.UPLOAD_CODE:
                // The cast relies on the manager passing a SysAttachment together with the success
                // code.
                SysAttachment attachment = (SysAttachment) object;
                imagesView.setUploadResult(path, attachment.attaId, attachment.getUrl());
                DLog.logError("\u4e0a\u4f20\u56fe\u7247\u6210\u529f", "" + object);
                break;
            case UploadingManager.UPLOAD_ERROR_CODE:
                DLog.logError("\u4e0a\u4f20\u56fe\u7247\u6210\u529f", "");
                imagesView.setUploadResult(path, "", "");
                break;
        }
        super.OnBack(id, object, msg, "");
    }

    /**
     * Returns false instead of failing when initPhotoView was never called; otherwise true while
     * any image view is still loading.
     */
    protected boolean isUping() {
        if (imagesView == null) return false;
        return imagesView.getLoadingCount() > 0;
    }

    /**
     * Empty by default; OnImageType calls it, and subclasses override it.
     */
    protected void onInputHide() {

    }

    /**
     * Registered by initPhotoView; every other type value is ignored.
     */
    class OnImageType implements ImagesLayout.OnImageTypeListener {
        @Override
        public void onImageType(int type) {
            // Only type 2 hides the input
            if (type != 2) {
                return;
            }
            onInputHide();
        }
    }
}
