/*
 * Stacks three children in one frame: a center-cropped image filling the tile, a half-transparent
 * overlay with a centered spinner that stays hidden until startLoading, and a fixed-size delete
 * label pinned top-right. setImage sets the delete label's visibility on every call, but it
 * reloads the picture only when a different ImagePath object is passed. The loading flag mirrors
 * the overlay's visibility, which lets ImagesLayout count the tiles whose upload has not finished.
 */
package com.app.ui.view.images;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.app.utiles.image.ImageLoadingUtile;
import com.app.utiles.other.DensityUtils;

/**
 * One tile of ImagesLayout: the image, a progress overlay while it uploads, and a delete mark in
 * the corner when it may be removed.
 */
public class ImageLoadingView extends FrameLayout {

    private ImageView imageIv;
    private View loadingView;
    private TextView deleteTv;
    private ImagePath image;
    /**
     * Changed only by startLoading and stopLoading, together with the overlay's visibility.
     */
    private boolean loading;

    public ImageLoadingView(Context context) {
        super(context);
        initView(context);
    }

    public ImageLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * The children are added in drawing order, so the image is at the bottom, the overlay covers
     * it, and the delete label is drawn above both.
     */
    private void initView(Context context) {
        imageIv = new ImageView(context);
        imageIv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageIv.setBackgroundColor(Color.parseColor("#EEEEEE"));
        addView(imageIv, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        FrameLayout loadingFl = new FrameLayout(context);
        // The ARGB value keeps partial alpha, so the image still shows through the overlay.
        loadingFl.setBackgroundColor(0x80000000);
        ProgressBar progressBar = new ProgressBar(context);
        loadingFl.addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        loadingFl.setVisibility(GONE);
        loadingView = loadingFl;
        addView(loadingFl, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        deleteTv = new TextView(context);
        deleteTv.setText("×");
        deleteTv.setTextColor(Color.WHITE);
        deleteTv.setGravity(Gravity.CENTER);
        deleteTv.setBackgroundColor(0x99000000);
        // The same size is used for both width and height, so the label is square.
        int size = DensityUtils.dp2px(getContext(), 20);
        addView(deleteTv, new LayoutParams(size, size, Gravity.TOP | Gravity.RIGHT));
    }

    /**
     * Passing the width spec as the height spec makes the frame and its match-parent children
     * measure to the width on both axes, and the parent's height spec is ignored.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Square tile: as high as it is wide.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    /**
     * Visibility is set before the identity check because after a rebuild the same image can sit
     * at a position with a different deletable rule. The check compares references, not paths, so
     * a new ImagePath with an equal path still reloads. A differing image must be non-null,
     * because getDisplayPath is called on it.
     */
    void setImage(ImagePath image, boolean deletable) {
        deleteTv.setVisibility(deletable ? VISIBLE : GONE);
        if (this.image == image) {
            return;
        }
        this.image = image;
        ImageLoadingUtile.loadImageOnly(getContext(), image.getDisplayPath(), imageIv);
    }

    void setOnDeleteListener(OnClickListener listener) {
        deleteTv.setOnClickListener(listener);
    }

    public ImagePath getImage() {
        return image;
    }

    /**
     * Shows the progress overlay while the image uploads.
     */
    public void startLoading() {
        loading = true;
        loadingView.setVisibility(VISIBLE);
    }

    public void stopLoading() {
        loading = false;
        loadingView.setVisibility(GONE);
    }

    boolean isLoading() {
        return loading;
    }
}
