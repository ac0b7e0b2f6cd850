package com.app.utiles.image;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.ImageView;

import com.app.utiles.other.DensityUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Loads images from a URL or a local file path into an ImageView with Glide.
 * <p>
 * resId (0 for none) is shown while loading and when the load fails; an empty url shows only
 * resId. Glide shapes only the loaded image, so resId is always shown as it is. Nothing is loaded
 * for an activity that is finishing or destroyed.
 */
public class ImageLoadingUtile {

    /**
     * Corner radius of {@link #loadRoundImage}, in dp.
     */
    private static final int ROUND_RADIUS_DP = 5;

    public static void loadImage(Context context, String url, int resId, ImageView view) {
        load(context, url, view, resId, resId, new RequestOptions());
    }

    /**
     * Loads with neither placeholder nor error image.
     */
    public static void loadImageOnly(Context context, String url, ImageView view) {
        load(context, url, view, 0, 0, new RequestOptions());
    }

    /**
     * Leaves the view empty while loading and shows errorResId when the load fails.
     */
    public static void loadImageWithError(Context context, String url, int errorResId, ImageView view) {
        load(context, url, view, 0, errorResId, new RequestOptions());
    }

    public static void loadImageNoPlaceholder(Context context, String url, int errorResId, ImageView view) {
        loadImageWithError(context, url, errorResId, view);
    }

    /**
     * Crops the image to a circle, e.g. for an avatar.
     */
    public static void loadCircleImage(Context context, String url, int resId, ImageView view) {
        load(context, url, view, resId, resId, new RequestOptions().circleCrop());
    }

    /**
     * An avatar; same as {@link #loadCircleImage}.
     */
    public static void loadHeadImage(Context context, String url, int resId, ImageView view) {
        loadCircleImage(context, url, resId, view);
    }

    /**
     * Crops the image to fill the view and rounds its corners.
     */
    public static void loadRoundImage(Context context, String url, int resId, ImageView view) {
        int radius = DensityUtils.dp2px(context, ROUND_RADIUS_DP);
        RequestOptions options = new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(radius));
        load(context, url, view, resId, resId, options);
    }

    /**
     * The picture of a chat message, with rounded corners.
     *
     * @param side the side of the chat the message is on (0 left, 1 right); both sides load alike
     */
    public static void loadChatImage(Context context, String url, int resId, ImageView view, int side) {
        int radius = DensityUtils.dp2px(context, ROUND_RADIUS_DP);
        load(context, url, view, resId, resId, new RequestOptions().transform(new RoundedCorners(radius)));
    }

    /**
     * Blurs the loaded image.
     */
    public static void loadBlurredImage(Context context, String url, int resId, ImageView view) {
        load(context, url, view, resId, resId, new RequestOptions().transform(new BlurTransformation()));
    }

    private static void load(Context context, String url, ImageView view, int placeholderResId,
                             int errorResId, RequestOptions options) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
        }
        if (TextUtils.isEmpty(url)) {
            // Cancels a load still running for a recycled view, so it cannot overwrite errorResId.
            Glide.with(context).clear(view);
            if (errorResId != 0) {
                view.setImageResource(errorResId);
            } else {
                view.setImageDrawable(null);
            }
            return;
        }
        if (placeholderResId != 0) {
            options = options.placeholder(placeholderResId);
        }
        if (errorResId != 0) {
            options = options.error(errorResId);
        }
        Glide.with(context).load(url).apply(options).into(view);
    }

    /**
     * A cheap blur: the image is shrunk to an eighth of its size and stretched back with
     * filtering.
     */
    private static class BlurTransformation extends BitmapTransformation {

        private static final String ID = "com.app.utiles.image.ImageLoadingUtile.BlurTransformation";
        private static final byte[] ID_BYTES = ID.getBytes(Charset.forName("UTF-8"));
        private static final int SCALE = 8;

        @Override
        protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform,
                                   int outWidth, int outHeight) {
            int width = toTransform.getWidth();
            int height = toTransform.getHeight();
            Bitmap small = Bitmap.createScaledBitmap(toTransform, Math.max(1, width / SCALE),
                    Math.max(1, height / SCALE), true);
            Bitmap blurred = Bitmap.createScaledBitmap(small, width, height, true);
            if (small != toTransform && small != blurred) {
                small.recycle();
            }
            return blurred;
        }

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
            messageDigest.update(ID_BYTES);
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof BlurTransformation;
        }

        @Override
        public int hashCode() {
            return ID.hashCode();
        }
    }
}
