/*
 * A 190dp video player built from stacked views: a TextureView for the video, with a cover image,
 * a centred spinner and a centred ImageView on top. Tapping the ImageView creates a MediaPlayer
 * and prepares url asynchronously, or resumes the existing player; tapping the layout pauses it.
 * Once the player is prepared, playback starts and a handler polls the position each second to
 * toggle the spinner and hide the cover. Completion, destruction of the surface texture or an
 * outside call to stopPlayback releases the player and restores the cover, so the next tap
 * rebuilds the player from url.
 */
package com.app.ui.view.play;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.app.utiles.other.APKInfo;
import com.app.utiles.other.DLog;
import com.gj.doctor.R;

import java.io.IOException;

public class PlayVideo extends RelativeLayout {

    private ProgressBar progressBar;
    private ImageView stopButton;
    private TextureView textureView;
    private MediaPlayer mediaPlayer;
    private PlayProgressHander progressHandler;
    private ImageView backImage;
    private String url;
    private String logTag = "PlayVideo";
    private OnPlayVideo listener;
    /**
     * These hold the native video size from the size-change callback; both scale matrices divide
     * the view size by them.
     */
    private int videoWidth;
    private int videoHeight;
    /**
     * The getTag override below returns this field in place of View's own tag.
     */
    private String tag;

    public PlayVideo(Context context) {
        super(context);
        initViews(context);
    }

    public PlayVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public PlayVideo(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public void initViews(Context context) {
        int height = APKInfo.getInstance().dpToPx(190);
        textureView = new TextureView(context);

        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, height);
        textureView.setLayoutParams(params);
        textureView.setSurfaceTextureListener(new Call());

        LayoutParams params1 = new LayoutParams(LayoutParams.MATCH_PARENT, height);
        backImage = new ImageView(context);
        backImage.setScaleType(ImageView.ScaleType.FIT_XY);
        backImage.setLayoutParams(params1);
        backImage.setImageResource(R.mipmap.video_back);

        RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params3.addRule(RelativeLayout.CENTER_IN_PARENT);
        progressBar = new ProgressBar(context);
        progressBar.setLayoutParams(params3);
        progressBar.setVisibility(GONE);

        LayoutParams params2 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params2.addRule(RelativeLayout.CENTER_IN_PARENT);

        stopButton = new ImageView(context);
        stopButton.setLayoutParams(params2);
        stopButton.setImageResource(R.mipmap.video_stop);
        stopButton.setOnClickListener(new ClickListener());

        // The add order sets the z-order: the cover sits over the video, and the spinner and
        // button sit above both, so the button stays tappable while the cover hides the texture.
        addView(textureView);
        addView(backImage);
        addView(progressBar);
        addView(stopButton);
        // One listener class serves both views, and onClick tells them apart by type: the
        // ImageView starts playback and this RelativeLayout pauses it.
        setOnClickListener(new ClickListener());
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * This overloads View.setTag(Object) rather than overriding it, so a value stored through
     * setTag(Object) is never returned by getTag below.
     */
    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public String getTag() {
        return tag;
    }

    /**
     * A new player is built only when none exists; otherwise the current one resumes. A changed
     * url therefore takes effect only after stopPlayback has released the old player.
     */
    private void startPlayback() {
        if (resumePlayback()) {
            return;
        }
        try {
            progressHandler = new PlayProgressHander();
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(url);
            // The spinner covers preparation and stays up until the first poll finds the position
            // has moved.
            progressBar.setVisibility(VISIBLE);
            Surface surface = new Surface(textureView.getSurfaceTexture());
            mediaPlayer.setSurface(surface);
            surface.release();
            // prepareAsync returns at once; playback begins in onPrepared below.
            mediaPlayer.prepareAsync();
            stopButton.setVisibility(GONE);
            if (listener != null) {
                listener.onStart(this);
            }
            DLog.logError(logTag, "path:" + url);
        } catch (IOException e) {
            e.printStackTrace();
            DLog.logError(logTag, e.getMessage());
            mediaPlayer.release();
            mediaPlayer = null;
            return;
        }

        mediaPlayer.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(MediaPlayer mp, int percent) {

            }
        });

        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                DLog.logError(logTag, "onPrepared");
                mp.start();
                // Polling starts only once playback has really begun.
                progressHandler.startProgress();
            }
        });

        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                DLog.logError(logTag, "onCompletion");
                stopPlayback();
            }
        });

        mediaPlayer.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
                // The callback arguments are ignored in favour of the player's getters, and each
                // size report switches the view to fill mode.
                videoHeight = mp.getVideoHeight();
                videoWidth = mp.getVideoWidth();
                applyScaleMode(2);
            }
        });

        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // Returning false makes MediaPlayer call the completion listener, which stops and
                // releases the player.
                return false;
            }
        });
    }

    // 1：完整显示，2：平铺
    private void applyScaleMode(int mode) {
        // Values other than 1 and 2 leave the transform unchanged.
        switch (mode) {
            case 1:
                fitScreen();
                break;
            case 2:
                fillScreen();
                break;
            default:
                break;
        }
    }


    //平铺
    private void fillScreen() {
        // The factors scale the native frame to the view: for a 1080x570 view and a 640x480 video
        // they are 1.6875 and 1.1875.
        float scaleWidth = (float) getWidth() / videoWidth;
        float scaleHeight = (float) getHeight() / videoHeight;
        Matrix matrix = new Matrix();
        // The larger factor covers the whole view and crops the overflow; in the example the frame
        // becomes 1080x810, with its top and bottom cut off.
        float scale = Math.max(scaleWidth, scaleHeight);
        // Pre-operations apply first to each point: the scale undoes TextureView's stretch of the
        // frame to the view size, and the translate then centres the frame at its native size.
        matrix.preTranslate((getWidth() - videoWidth) / 2, (getHeight() - videoHeight) / 2);
        matrix.preScale((float) videoWidth / (float) getWidth(), (float) videoHeight / (float) getHeight());
        // Scaling about the view centre enlarges the centred frame while keeping it centred.
        matrix.postScale(scale, scale, getWidth() / 2, getHeight() / 2);
        textureView.setTransform(matrix);
        textureView.postInvalidate();
    }


    //完整显示
    private void fitScreen() {
        float scaleWidth = (float) getWidth() / videoWidth;
        float scaleHeight = (float) getHeight() / videoHeight;
        Matrix matrix = new Matrix();
        matrix.preTranslate((getWidth() - videoWidth) / 2, (getHeight() - videoHeight) / 2);
        matrix.preScale((float) videoWidth / (float) getWidth(), (float) videoHeight / (float) getHeight());
        // The smaller factor keeps the whole frame visible: with the same 1080x570 view and
        // 640x480 video, 1.1875 gives 760x570 with empty bands at the sides.
        if (scaleWidth >= scaleHeight) {
            matrix.postScale(scaleHeight, scaleHeight, getWidth() / 2, getHeight() / 2);
        } else {
            matrix.postScale(scaleWidth, scaleWidth, getWidth() / 2, getHeight() / 2);
        }
        textureView.setTransform(matrix);
        textureView.postInvalidate();
    }

    private void pausePlayback() {
        if (mediaPlayer == null || !mediaPlayer.isPlaying()) return;
        // Polling stops before the pause; otherwise the unchanged position would make the handler
        // show the spinner over a paused video.
        progressHandler.stopProgress();
        mediaPlayer.pause();
        progressBar.setVisibility(GONE);
        stopButton.setVisibility(VISIBLE);
    }

    /**
     * This returns false only when no player exists, which tells startPlayback to build one.
     * Otherwise it restarts the player and fires onResume instead of onStart.
     */
    private boolean resumePlayback() {
        if (mediaPlayer == null) return false;
        mediaPlayer.start();
        stopButton.setVisibility(GONE);
        progressBar.setVisibility(VISIBLE);
        progressHandler.startProgress();
        if (listener != null) {
            listener.onResume(this);
        }
        return true;
    }

    public void stopPlayback() {
        if (mediaPlayer == null) return;
        // Polling is cancelled before release because handleMessage reads mediaPlayer, which is
        // nulled below.
        if (progressHandler != null) {
            progressHandler.stopProgress();
            progressHandler = null;
        }
        if (listener != null) {
            listener.onStop();
        }
        // stop throws IllegalStateException in states where it is not allowed; the error is only
        // logged, so release still runs.
        try {
            mediaPlayer.stop();
        } catch (IllegalStateException e) {
            DLog.logError(logTag, e.getMessage());
        }
        mediaPlayer.release();
        mediaPlayer = null;
        // The cover returns so the texture is hidden until the next playback moves past 0 ms.
        backImage.setVisibility(VISIBLE);
        progressBar.setVisibility(GONE);
        stopButton.setVisibility(VISIBLE);
    }

    public void setOnPlayVideo(OnPlayVideo listener) {
        this.listener = listener;
    }

    /**
     * Only destruction is handled: the player is stopped before the texture goes away, and
     * returning true lets the TextureView release the SurfaceTexture itself.
     */
    class Call implements TextureView.SurfaceTextureListener {

        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {

        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
            stopPlayback();
            return true;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surface) {

        }
    }

    class ClickListener implements OnClickListener {

        @Override
        public void onClick(View v) {
            // The two checks exclude each other because an ImageView is never a RelativeLayout.
            if (v instanceof ImageView) {
                startPlayback();
            }
            if (v instanceof RelativeLayout) {
                pausePlayback();
            }
        }
    }

    /**
     * The handler is bound to the looper of the thread that creates it. A message with what 1,
     * re-posted every 1000 ms, polls the position until stopProgress removes it.
     */
    class PlayProgressHander extends Handler {
        private int lastPosition;

        public void startProgress() {
            sendEmptyMessageDelayed(1, 1000);
        }

        public void stopProgress() {
            removeMessages(1);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            mediaPlayer.isPlaying();
            mediaPlayer.getDuration();
            int currentPosition = mediaPlayer.getCurrentPosition();
            // 播放位置未变化时显示加载圈
            int visible = currentPosition == lastPosition ? VISIBLE : GONE;
            progressBar.setVisibility(visible);
            // Once playback passes 0 ms the cover is hidden, and only stopPlayback shows it again.
            if (currentPosition > 0) {
                backImage.setVisibility(GONE);
            }
            lastPosition = currentPosition;
            // Re-posting keeps the loop alive; only stopProgress ends it.
            sendEmptyMessageDelayed(1, 1000);
        }

    }

    /**
     * onStart fires when a new player begins preparing, onResume when an existing player restarts,
     * and onStop just before the player is released.
     */
    public interface OnPlayVideo {
        public void onResume(PlayVideo playVideo);//继续播放

        void onStop();//播放停止

        void onStart(PlayVideo playVideo);//开始播放
    }
}
