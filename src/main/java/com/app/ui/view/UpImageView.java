/*
 * Stacks four children built in code, each drawn above the ones before it: the image, a centered
 * "+", a dimmed overlay with a progress bar, and a dimmed failure text. setImage and setState only
 * switch which of them are visible. A tap on the tile reports onImageClick with the stored
 * position. While the failure text is showing, it covers the whole tile and takes the tap,
 * reporting onImageDelete instead. Both callbacks read position and clickListener when the tap
 * happens, so calling setClickListener again changes what later taps report.
 */
package com.app.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.app.utiles.image.ImageLoadingUtile;

/**
 * Tile of an uploaded image. State 0 shows the image, 1 an upload in progress, 2 a failed upload
 * that a tap retries. The image "add" turns the tile into the add button.
 */
public class UpImageView extends FrameLayout {

    private ImageView imageIv;
    private TextView addTv;
    private View loadingView;
    private TextView failTv;
    /**
     * Index passed back with each callback, so a reused tile must be rebound with
     * setClickListener.
     */
    private int position;
    private OnUpImageViewClickListener clickListener;

    public UpImageView(Context context) {
        super(context);
        initView(context);
    }

    public UpImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        imageIv = new ImageView(context);
        imageIv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageIv.setBackgroundColor(Color.parseColor("#EEEEEE"));
        addView(imageIv, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        addTv = new TextView(context);
        addTv.setText("+");
        addTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
        addTv.setTextColor(Color.parseColor("#999999"));
        // Hidden until setImage receives "add".
        addTv.setVisibility(GONE);
        addView(addTv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        FrameLayout loadingFl = new FrameLayout(context);
        // Semi-transparent black, so the image still shows through while the upload runs.
        loadingFl.setBackgroundColor(0x80000000);
        loadingFl.addView(new ProgressBar(context), new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        loadingFl.setVisibility(GONE);
        loadingView = loadingFl;
        addView(loadingFl, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        failTv = new TextView(context);
        failTv.setText("上传失败\n点击重试");
        failTv.setGravity(Gravity.CENTER);
        failTv.setTextColor(Color.WHITE);
        failTv.setBackgroundColor(0x80000000);
        failTv.setVisibility(GONE);
        // Being clickable and filling the tile, this overlay takes taps away from the tile's own
        // click listener.
        failTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onImageDelete(position);
                }
            }
        });
        addView(failTv, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onImageClick(position);
                }
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Square tile: as high as it is wide.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    /**
     * The image's url or local path; "add" shows the add button instead.
     */
    public void setImage(String image) {
        // Comparing on the literal means a null image is not treated as "add" and is passed on to
        // the loader.
        boolean add = "add".equals(image);
        addTv.setVisibility(add ? VISIBLE : GONE);
        if (add) {
            // Clears any earlier picture, so a reused tile does not keep it behind the "+".
            imageIv.setImageDrawable(null);
            return;
        }
        ImageLoadingUtile.loadImageOnly(getContext(), image, imageIv);
    }

    /**
     * 0 done, 1 uploading, 2 upload failed.
     */
    public void setState(int state) {
        // Any value other than 1 or 2 hides both overlays, the same as 0.
        loadingView.setVisibility(state == 1 ? VISIBLE : GONE);
        failTv.setVisibility(state == 2 ? VISIBLE : GONE);
    }

    /**
     * A tap reports onImageClick; a tap on a failed upload reports onImageDelete, which the list
     * uses to retry.
     */
    public void setClickListener(int position, OnUpImageViewClickListener listener) {
        this.position = position;
        this.clickListener = listener;
    }
}
