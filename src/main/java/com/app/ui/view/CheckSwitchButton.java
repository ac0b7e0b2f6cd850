/*
 * Draws a sliding on/off switch from five bitmaps and drives it by touch: a tap animates the thumb
 * to the opposite state, and a drag moves the thumb directly and on release animates it to the end
 * it is nearer. The thumb's place is a centre coordinate, thumbPosition, kept between maxPosition
 * (left end, checked) and minPosition (right end, unchecked). Every change is converted to a left
 * edge, thumbX, before the view is invalidated. The animation moves thumbPosition by a fixed
 * amount per frame, and on reaching an end it sets the checked state 10 ms later, which snaps the
 * thumb and notifies both listeners.
 */
package com.app.ui.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.CheckBox;

import com.app.utiles.anims.FrameAnimationController;
import com.gj.doctor.R;

/**
 * 自定义开关按钮
 */
public class CheckSwitchButton extends CheckBox {
    private Paint paint;

    private Bitmap bottomBitmap;
    private Bitmap thumbBitmap;
    private Bitmap frameBitmap;
    private Bitmap maskBitmap;
    private Bitmap unpressedThumb;
    private Bitmap pressedThumb;

    private float maskWidth;
    private float maskHeight;

    private float thumbWidth;
    private float minPosition;
    private float maxPosition;

    /**
     * Centre position of the thumb at ACTION_DOWN, taken from the checked state; each drag
     * position is this value plus the horizontal distance moved.
     */
    private float touchStartPosition;

    private float thumbPosition;
    private float thumbX;
    /**
     * Vertical offset used for every bitmap draw and for the layer bounds; it is set to 0, so the
     * view is exactly as tall as the mask.
     */
    private float topOffset;

    private boolean checked;
    /**
     * Set while the listeners run, so a listener that calls setChecked again still changes the
     * state but starts no nested round of notifications.
     */
    private boolean notifying;

    /**
     * True when the last drag left the thumb past the midpoint toward minPosition, that is on the
     * unchecked half.
     */
    private boolean pendingCheck;

    private ViewParent parentView;

    private float downX;

    private float downY;

    private int touchSlop;

    private int clickTimeout;

    private OnCheckedChangeListener onCheckedChangeListener;

    private OnCheckedChangeListener widgetCheckedListener;

    private PerformClick performClickRunnable;

    private PorterDuffXfermode srcInMode;

    private RectF layerRect;

    private boolean animating;

    private float baseVelocity;

    private float animPosition;

    private float animVelocity;

    private final float travelDp = (float) 350;

    private final float edgeMargin = (float) 15;

    private final int maxAlpha = 255;

    private int alpha = maxAlpha;

    public CheckSwitchButton(Context context) {
        this(context, null);
    }

    public CheckSwitchButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.checkboxStyle);
    }

    public CheckSwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context);
    }

    private void init(Context context) {
        paint = new Paint();
        paint.setColor(Color.WHITE);
        Resources res = context.getResources();

        // A tap must end within this many milliseconds of its down event: the pressed-state
        // duration plus the tap timeout.
        clickTimeout = ViewConfiguration.getPressedStateDuration() + ViewConfiguration.getTapTimeout();
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();

        bottomBitmap = BitmapFactory.decodeResource(res, R.mipmap.checkswitch_bottom);
        pressedThumb = BitmapFactory.decodeResource(res, R.mipmap.checkswitch_btn_pressed);
        unpressedThumb = BitmapFactory.decodeResource(res, R.mipmap.checkswitch_btn_unpressed);
        frameBitmap = BitmapFactory.decodeResource(res, R.mipmap.checkswitch_frame);
        maskBitmap = BitmapFactory.decodeResource(res, R.mipmap.checkswitch_mask);

        thumbBitmap = unpressedThumb;
        // Both thumb bitmaps are treated as the same width; only the pressed one is measured.
        thumbWidth = pressedThumb.getWidth();

        maskWidth = maskBitmap.getWidth();
        maskHeight = maskBitmap.getHeight();

        // Limits are thumb centres. For example, a 100 px mask and a 40 px thumb give 80 and 20.
        minPosition = maskWidth - (thumbWidth / 2);
        maxPosition = thumbWidth / 2;
        // checked still has its default value false here, so the thumb starts at the unchecked
        // end.
        thumbPosition = checked ? maxPosition : minPosition;
        thumbX = positionToThumbX(thumbPosition);

        // Animation speed in pixels per second, 350 dp rounded to whole pixels; at density 2 this
        // is 700.
        baseVelocity = (int) (getResources().getDisplayMetrics().density * travelDp + 0.5f);

        topOffset = 0;
        // Layer bounds for onDraw cover exactly the mask, so anything drawn outside it is clipped.
        layerRect = new RectF(0, topOffset, maskBitmap.getWidth(), topOffset + maskBitmap.getHeight());
        srcInMode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // A disabled switch is drawn at alpha 127 through the layer in onDraw.
        alpha = enabled ? maxAlpha : (maxAlpha / 2);
        super.setEnabled(enabled);
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    /**
     * Posts setChecked to run 10 ms later on the UI thread, so the listeners are called outside
     * the animation step that reached the end.
     */
    private void setCheckedDelayed(final boolean checked) {
        postDelayed(new Runnable() {
            @Override public void run() {
                setChecked(checked);
            }
        }, 10L);
    }

    @Override
    public void setChecked(boolean checked) {
        // A call with the current state does nothing, so the listeners fire only on a real change.
        if (this.checked != checked) {
            this.checked = checked;
            thumbPosition = checked ? maxPosition : minPosition;
            thumbX = positionToThumbX(thumbPosition);
            invalidate();

            if (notifying) return;

            notifying = true;
            if (onCheckedChangeListener != null) {
                onCheckedChangeListener.onCheckedChanged(this, this.checked);
            }
            if (widgetCheckedListener != null) {
                widgetCheckedListener.onCheckedChanged(this, this.checked);
            }
            notifying = false;
        }
    }

    @Override
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        onCheckedChangeListener = listener;
    }

    /**
     * Register a second callback to be invoked when the checked state of this button
     * changes.
     *
     * @param listener
     *            Called when the checked state of a compound button has changed.
     */
    void setOnCheckedChangeWidgetListener(OnCheckedChangeListener listener) {
        widgetCheckedListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getAction();

        float x = ev.getX();
        float y = ev.getY();

        // Distances from the last ACTION_DOWN; they are used only by the UP and MOVE branches.
        float dx = Math.abs(x - downX);
        float dy = Math.abs(y - downY);

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Keeps a scrolling parent from taking over the gesture once a drag begins.
                disallowParentIntercept();
                downX = x;
                downY = y;
                thumbBitmap = pressedThumb;
                touchStartPosition = checked ? maxPosition : minPosition;
                break;
            case MotionEvent.ACTION_UP:
                thumbBitmap = unpressedThumb;
                long eventDuration = ev.getEventTime() - ev.getDownTime();
                boolean clickFinished = (eventDuration < clickTimeout);

                // Tap test: the finger moved less than the touch slop on both axes and lifted
                // within clickTimeout. The click is posted; if post fails, for example because the
                // view is detached, it runs directly.
                if (dy < touchSlop && dx < touchSlop && clickFinished) {
                    if (performClickRunnable == null) {
                        performClickRunnable = new PerformClick();
                    }
                    if (!post(performClickRunnable)){
                        performClick();
                    }
                } else {
                    // Not a tap, so the thumb animates to the end the drag favoured; !pendingCheck
                    // is the target checked state, so a thumb past the midpoint toward minPosition
                    // ends unchecked.
                    startAnimation(!pendingCheck);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                long moveDuration = ev.getEventTime() - ev.getDownTime();
                thumbPosition = touchStartPosition + ev.getX() - downX;

                // minPosition is the larger bound, so these two lines keep thumbPosition within
                // [maxPosition, minPosition].
                if (thumbPosition >= minPosition) thumbPosition = minPosition;
                if (thumbPosition <= maxPosition) thumbPosition = maxPosition;

                // Example with maxPosition 20 and minPosition 80: the midpoint is 50, a thumb at
                // 60 sets pendingCheck, and on release it animates to 80, unchecked.
                pendingCheck = thumbPosition > maxPosition + ((minPosition - maxPosition) / 2);
                thumbX = positionToThumbX(thumbPosition);
            default:
                break;
        }
        invalidate();
        // The event is reported as consumed only while the view is enabled.
        return isEnabled();
    }

    @Override public boolean performClick() {
        // Replaces the inherited click handling with an animation to the opposite state; the state
        // itself changes when the animation reaches an end.
        startAnimation(!checked);
        return true;
    }

    /**
     * Disallow intercep touch event prevent scroll view conflict for this view
     */
    private void disallowParentIntercept() {
        parentView = getParent();
        if (parentView != null) parentView.requestDisallowInterceptTouchEvent(true);
    }

    /**
     * Converts a centre to the left edge used for drawing; a 40 px thumb centred at 20 is drawn
     * from 0.
     */
    private float positionToThumbX(float position) {
        return position - (thumbWidth / 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // All drawing goes into an offscreen layer the size of the mask, which is composited at
        // alpha (255 or 127) on restore.
        canvas.saveLayerAlpha(layerRect, alpha, Canvas.MATRIX_SAVE_FLAG
                | Canvas.CLIP_SAVE_FLAG
                | Canvas.HAS_ALPHA_LAYER_SAVE_FLAG
                | Canvas.FULL_COLOR_LAYER_SAVE_FLAG
                | Canvas.CLIP_TO_LAYER_SAVE_FLAG);

        //绘制mask
        canvas.drawBitmap(maskBitmap, 0, topOffset, paint);

        //绘制bottom
        paint.setXfermode(srcInMode);
        // SRC_IN keeps the bottom bitmap only where the mask is already opaque; drawing it at
        // thumbX makes the track slide along with the thumb.
        canvas.drawBitmap(bottomBitmap, thumbX, topOffset, paint);
        paint.setXfermode(null);

        //绘制frame
        canvas.drawBitmap(frameBitmap, 0, topOffset, paint);

        //绘制button
        canvas.drawBitmap(thumbBitmap, thumbX, topOffset, paint);

        canvas.restore();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's measure specs are ignored; the view is always the size of the mask.
        setMeasuredDimension((int) maskWidth, (int) (maskHeight + (topOffset * 2)));
    }

    private final class PerformClick implements Runnable {
        @Override
        public void run() {
            performClick();
        }
    }

    /**
     * A negative velocity moves the thumb toward maxPosition (checked) and a positive one toward
     * minPosition. The first step runs at once, then SwitchAnimation queues itself again through
     * FrameAnimationController until animating is cleared.
     */
    private void startAnimation(boolean checked) {
        animating = true;
        animVelocity = checked ? -baseVelocity : baseVelocity;
        animPosition = thumbPosition;
        new SwitchAnimation().run();
    }

    private void stopAnimation() {
        animating = false;
    }

    private void stepAnimation() {
        // Each step counts as a 16 ms frame; at 700 px/s the thumb moves 11.2 px per step, about 6
        // steps across a 60 px range.
        animPosition += animVelocity * 16 / 1000;

        // Reaching or passing either end clamps the thumb to it, stops the loop and schedules the
        // matching checked state.
        if (animPosition <= maxPosition) {
            stopAnimation();
            animPosition = maxPosition;
            setCheckedDelayed(true);
        } else if (animPosition >= minPosition) {
            stopAnimation();
            animPosition = minPosition;
            setCheckedDelayed(false);
        }

        setThumbPosition(animPosition);
    }

    private void setThumbPosition(float position) {
        thumbPosition = position;
        thumbX = positionToThumbX(thumbPosition);
        invalidate();
    }

    private final class SwitchAnimation implements Runnable {
        @Override public void run() {
            // This check is what ends the frame loop after stopAnimation.
            if (!animating) return;
            stepAnimation();
            FrameAnimationController.requestAnimationFrame(this);
        }
    }

}
