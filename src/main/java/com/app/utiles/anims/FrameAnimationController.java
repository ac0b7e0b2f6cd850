package com.app.utiles.anims;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs animation steps on the main thread at about 60 frames a second.
 */
public class FrameAnimationController {

    /**
     * Time between two frames, in milliseconds.
     */
    public static final int ANIMATION_FRAME_DURATION = 1000 / 60;

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    /**
     * Runs runnable once on the main thread, one frame from now. A step that wants the next frame
     * requests it again.
     */
    public static void requestAnimationFrame(Runnable runnable) {
        HANDLER.postDelayed(runnable, ANIMATION_FRAME_DURATION);
    }
}
