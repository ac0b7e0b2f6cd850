package com.app.utiles.media;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * Plays a video with the platform player. It stands in for ijkplayer's view of the same name and
 * keeps the part of its API the app uses.
 */
public class IjkVideoView extends VideoView {

    /**
     * Fits the video inside the view, keeping its aspect ratio; ijkplayer's code for it.
     */
    public static final int AR_ASPECT_FIT_PARENT = 0;

    public IjkVideoView(Context context) {
        super(context);
    }

    public IjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IjkVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Only {@link #AR_ASPECT_FIT_PARENT} is supported; it is how VideoView always sizes a video.
     *
     * @throws IllegalArgumentException for any other of ijkplayer's aspect ratio codes
     */
    public void setAspectRatio(int aspectRatio) {
        if (aspectRatio != AR_ASPECT_FIT_PARENT) {
            throw new IllegalArgumentException("unsupported aspect ratio " + aspectRatio);
        }
    }
}
