/*
 * Downloads an image through Glide as a Bitmap, writes it as a JPEG into a folder under external
 * storage, and asks the media scanner to index the file. saveBitmap is the single write path. It
 * stores the bitmap in a field before checking storage permission, so the permission callback can
 * retry with the same bitmap once access is granted. Results reach the caller through the optional
 * OnDownLodelistenr and, when downloadImage got autoShowResult true, through a toast. The context
 * must be an Activity because the permission calls cast it.
 */
package com.app.utiles.other;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.support.annotation.Nullable;

import com.app.ui.manager.permission.PermissionManager;
import com.app.ui.manager.permission.Permissions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 保存图片到本地
 */
public class SDFileHelper {

    private Context context;
    private Bitmap bitmap;

    //是否显示ToastUtile保存成功、保存失败提示。传false则仅通过接口返回保存结果
    boolean showResultToast;

    public SDFileHelper(Context context) {
        this.context = context;
    }

    /**
     * Leaves context null. Every public operation except setListener uses the context, so an
     * instance built this way can only hold a listener.
     */
    public SDFileHelper() {
    }

    public void downloadImage(String imageUrl, boolean autoShowResult) {
        this.showResultToast = autoShowResult;
        // Passing Integer.MIN_VALUE for both sizes matches Glide's Target.SIZE_ORIGINAL, so the
        // image is decoded at its full size. The Future returned by submit is ignored, and all the
        // work happens in the listener. Both callbacks return false, so Glide continues its normal
        // handling.
        Glide.with(context)
                .asBitmap()
                .load(imageUrl)
                .listener(new RequestListener<Bitmap>() {

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Bitmap> target, boolean isFirstResource) {
                        // A failed load only notifies the listener; no toast is shown, even when
                        // showResultToast is true.
                        if (listener != null) {
                            listener.onFailed();
                        }
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap bitmap, Object o, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        // Hands the decoded bitmap to saveBitmap, which may first prompt for
                        // permission instead of writing.
                        saveBitmap(bitmap);
                        return false;
                    }
                }).diskCacheStrategy(DiskCacheStrategy.ALL).submit(
                Integer.MIN_VALUE, Integer.MIN_VALUE);

    }

    /**
     * Asks for the first two entries of Permissions.PERMISSIONS_STORAGE. Result code 0 is treated
     * as granted and re-enters saveBitmap with the stored bitmap. Any other code shows the
     * permission toast, and nothing is saved or reported to the listener.
     */
    private void requestStoragePermission() {
        PermissionManager.getInstance().requestPermissions((Activity) context,
                new PermissionManager.OnRequestPermissionsListener() {
                    @Override
                    public void onPermissionsResult(int resultCode, int requestCode) {
                        switch (resultCode) {
                            case 0: {
                                saveBitmap(bitmap);
                                break;
                            }
                            default: {
                                PermissionManager.getInstance().showPermissionToast("");
                                break;
                            }
                        }
                    }

                    @Override
                    public void onDialogCancel(boolean isCancel) {
                    }
                }, Permissions.REQUEST_CODE_STORAGE,
                new String[]{Permissions.PERMISSIONS_STORAGE[0], Permissions.PERMISSIONS_STORAGE[1]});
    }

    private boolean hasStoragePermission() {
        return PermissionManager.getInstance().hasPermissions((Activity) context,
                new String[]{Permissions.PERMISSIONS_STORAGE[0], Permissions.PERMISSIONS_STORAGE[1]});
    }


    /**
     * 保存图片
     */
    public void saveBitmap(Bitmap bitmap) {
        // Stored before the permission check so that requestStoragePermission's callback can save
        // this same bitmap later.
        this.bitmap = bitmap;
        if (!hasStoragePermission()) {
            requestStoragePermission();
            return;
        }
        // mkdir creates only this last folder level, directly under the external storage root.
        File dirFile = new File(Environment.getExternalStorageDirectory(), "haoyisheng");
        if (!dirFile.exists()) {
            dirFile.mkdir();
        }
        // Naming by the current millisecond gives saves made at different milliseconds their own
        // files instead of overwriting one another.
        String fileName = System.currentTimeMillis() + ".jpg";
        File myCaptureFile = new File(dirFile, fileName);
        FileOutputStream fos = null;
        boolean result = true;
        try {
            fos = new FileOutputStream(myCaptureFile);
            // Quality 100 is the highest JPEG setting.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            result = false;
            if (listener != null) {
                listener.onFailed();
            }
            e.printStackTrace();

        } catch (IOException e) {
            result = false;
            if (listener != null) {
                listener.onFailed();
            }
            e.printStackTrace();
        } finally {
            // The finally block makes sure the stream is closed on the exception paths as well.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // 通知系统图库扫描该文件
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse
                ("file://" + myCaptureFile.getAbsolutePath())));
        // onSuccess fires only when no exception was caught; each catch block has already called
        // onFailed, so the listener hears one of the two outcomes.
        if (listener != null && result) {
            listener.onSuccess(myCaptureFile);
        }
        // The toast goes through showToastOnUiThread, which shows nothing unless context is an
        // Activity.
        if (showResultToast) {
            ToastUtile.showToastOnUiThread(context, result ? "保存成功" : "保存失败");
        }

    }


    /**
     * 图片保存结果回调
     */
    public interface OnDownLodelistenr {
        void onSuccess(File file);

        void onFailed();
    }

    /**
     * Optional. Every use checks for null, so leaving it unset simply drops the results.
     */
    private OnDownLodelistenr listener;

    public void setListener(OnDownLodelistenr listener) {
        this.listener = listener;
    }


}
