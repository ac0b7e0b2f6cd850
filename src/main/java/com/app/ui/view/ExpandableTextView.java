package com.app.ui.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Layout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.ui.activity.R;

/**
 * TextView that supports collapse/expand animations.
 */
public class ExpandableTextView extends LinearLayout implements View.OnClickListener {

    /**
     * The Constant TAG.
     */
    private static final String TAG = "ExpandableTextView";

    /**
     * The Constant DEFAULT_MAX_LINES.
     */
    private static final int DEFAULT_MAX_LINES = 8;
    /**
     * The Constant DEFAULT_ANIM_DURATION.
     */
    private static final int DEFAULT_ANIM_DURATION = 300;
    /**
     * The Constant DEFAULT_ALPHA.
     */
    private static final float DEFAULT_ALPHA = 0.7f;

    /**
     * Requires children with ids expandable_text and expand_collapse; both are looked up when
     * inflation finishes.
     */
    protected TextView textView;
    protected ImageButton expandButton;
    private boolean needsMeasure;
    private int expandedHeight;
    private int fullTextHeight;
    /**
     * True means the text is clipped to maxLines (see onMeasure). The listener receives the
     * inverse of this value.
     */
    private boolean expanded = true;
    private int maxLines;
    private int extraHeight;//maxlines两端文字以外的高度
    private Drawable expandDrawable;
    private Drawable collapseDrawable;
    private int animationDuration;
    private float textAlpha;
    private boolean animating;
    private OnExpandStateChangeListener expandStateListener;
    private SparseBooleanArray expandState;
    private int position;

    /**
     * The Runnable heightUpdater.
     */
    private Runnable heightUpdater = new Runnable() {

        /* (non-Javadoc)
         * @see java.lang.Runnable#run()
         */
        @Override
        public void run() {
            // Posted rather than run during measure, because the heights are not updated yet at
            // that point. Holds everything in the container besides the text view, and is
            // subtracted during animation to get the text's max height.
            extraHeight = getHeight() - textView.getHeight();
        }
    };

    /**
     * Interface definition for a callback to be invoked when a view enter the ExpandableTextView.
     */
    public interface OnExpandStateChangeListener {

        /**
         * Called when expand state changed.
         *
         * @param textView  view the ExpandableTextView.
         * @param isExpanded whether the view is expanded.
         */
        void onExpandStateChanged(TextView textView, boolean isExpanded);
    }

    /**
     * Instantiates a new expandable text view.
     *
     * @param context the context.
     * @param attrs   the attrs.
     */
    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public ExpandableTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(attrs);
    }

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    /**
     * Calls Build.VERSION_CODES.HONEYCOMB or later
     *
     * @return is after HONEYCOMB
     */
    private static boolean isHoneycombOrLater() {
        // Can use static final constants like HONEYCOMB, declared in later versions
        // of the OS since they are inlined at compile time. This is guaranteed behavior.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
    }

    /**
     * Calls Build.VERSION_CODES.LOLLIPOP or later
     *
     * @return is after LOLLIPOP
     */
    private static boolean isLollipopOrLater() {
        // Can use static final constants like LOLLIPOP, declared in later versions
        // of the OS since they are inlined at compile time. This is guaranteed behavior.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    /**
     * Below API 11, alpha is set with a zero-duration animation that is kept after it ends.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private static void setViewAlpha(View view, float alpha) {
        if (isHoneycombOrLater()) {
            view.setAlpha(alpha);
        } else {
            AlphaAnimation alphaAnimation = new AlphaAnimation(alpha, alpha);
            // make it instant
            alphaAnimation.setDuration(0);
            alphaAnimation.setFillAfter(true);
            view.startAnimation(alphaAnimation);
        }
    }

    /**
     * Gets a drawable, using the context theme on API 21 and later.
     *
     * @param context     The context.
     * @param drawableRes The resource.
     * @return A drawable.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private static Drawable getDrawableCompat(@NonNull Context context, @DrawableRes int drawableRes) {
        final Resources resources = context.getResources();

        if (isLollipopOrLater()) {
            return resources.getDrawable(drawableRes, context.getTheme());
        }

        return resources.getDrawable(drawableRes);
    }

    /**
     * Gets the full text height.
     *
     * @param tv text View
     * @return text height
     */
    private static int getFullTextHeight(@NonNull TextView tv) {
        Layout textLayout = tv.getLayout();
        // Bottom of the last line plus compound padding. Example: 10 lines of 40 px with 8 px top
        // and bottom padding give 416. Needs a Layout, so call it only after the text view was
        // measured.
        return textLayout.getLineTop(tv.getLineCount()) +
                tv.getCompoundPaddingTop() +
                tv.getCompoundPaddingBottom();

    }

    /**
     * This is always a vertical layout. Do not allow horizontal orientation.
     *
     * @see android.widget.LinearLayout#setOrientation(int)
     */
    @Override
    public void setOrientation(int orientation) {
        // The height math stacks the text above the button, so only vertical orientation is
        // allowed.
        if (HORIZONTAL == orientation) {
            throw new IllegalArgumentException("ExpandableTextView only supports Vertical Orientation.");
        }
        super.setOrientation(orientation);
    }

    /**
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(View view) {
        // The button is visible only when the text exceeds maxLines. With nothing to toggle, taps
        // on the text are ignored too.
        if (expandButton.getVisibility() != View.VISIBLE) {
            return;
        }
        expanded = !expanded;
        expandButton.setImageDrawable(expanded ? expandDrawable : collapseDrawable);
        if (null != expandState) {
            expandState.put(position, expanded);
        }

        animating = true;
        Animation animation;
        if (expanded) {
            // Returns to the height saved when the clipped layout was measured.
            animation = new ExpandCollapseAnimation(this, getHeight(), expandedHeight);
        } else {
            // Grows by the hidden part of the text: container 300, text view 240 and full text 600
            // give 660.
            animation = new ExpandCollapseAnimation(this, getHeight(), getHeight() + fullTextHeight - textView.getHeight());
        }
        animation.setFillAfter(true);
        animation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                // The fade starts from textAlpha and rises to 1 over the animation.
                setViewAlpha(textView, textAlpha);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The layout params already hold the final height, so clearing the animation keeps
                // the size.
                clearAnimation();
                animating = false;

                if (null != expandStateListener) {
                    // Inverted so that isExpanded is true when the full text is shown.
                    expandStateListener.onExpandStateChanged(textView, !expanded);

                }
            }
        });

        // Cancels any running animation before starting the new one.
        clearAnimation();
        startAnimation(animation);
    }

    /**
     * @see android.view.View#onInterceptTouchEvent(android.view.MotionEvent)
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Intercept event while animating.
        return animating;
    }

    /**
     * @see android.view.View#onFinishInflate()
     */
    @Override
    protected void onFinishInflate() {
        // Does not call super; it only looks up the children.
        initViews();
    }

    /**
     * @see android.view.View#onMeasure(int, int)
     */
    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {

        // If no change, measure and return.
        if (!needsMeasure || getVisibility() == GONE) {
            // No new text since the last pass, or the view is hidden: measure plainly and keep the
            // current state.
            super.onMeasure(widthSpec, heightSpec);
            return;
        }

        // Setup with optimistic case
        // i.e. Everything fits. No button needed
        needsMeasure = false;
        expandButton.setVisibility(View.GONE);
        // Change view params for measuring
        textView.setMaxLines(Integer.MAX_VALUE);

     /*
      * Measure
      */
        // Measure with new dimensions
        super.onMeasure(widthSpec, heightSpec);
        // Measured with unlimited lines so the true line count is known.
        int textLineCount = textView.getLineCount();

        // The text fits: the button stays gone and no heights are recorded.
        if (textLineCount <= maxLines) {
            return;
        }

        fullTextHeight = getFullTextHeight(textView);

     /*
      * Setup For Collapse / Expand
      */
        // Doesn't fit in collapsed mode. Collapse text view as needed. Show
        // button.
        if (expanded) {
            // Only the clipped state caps the lines. In the full state, the unlimited setting from
            // above stays.
            textView.setMaxLines(maxLines);
        }
        expandButton.setVisibility(View.VISIBLE);

    /*
     * Re-Measure
     */
        // Re-measure with new setup
        super.onMeasure(widthSpec, heightSpec);
        // This second pass includes the visible button and the clipped text, so it yields the
        // clipped height.
        if (expanded) {
            // Set height for animation
            textView.post(heightUpdater);

            // Save collapsed height for re-use
            expandedHeight = getMeasuredHeight();
        }
    }

    /**
     * Set on expand state change listener.
     *
     * @param onExpandStateChangeListener the new on expand state change listener
     */
    public void setOnExpandStateChangeListener(
            @Nullable OnExpandStateChangeListener onExpandStateChangeListener) {
        expandStateListener = onExpandStateChangeListener;
    }

    /** set text
     *
     * @param text text
     * @param sparseBooleanArray sparseBooleanArray
     * @param position position
     */
    public void setTextAndState(@Nullable CharSequence text, @NonNull SparseBooleanArray sparseBooleanArray, int
            position) {
        this.expandState = sparseBooleanArray;
        this.position = position;

        // Positions never seen before default to clipped. The array keeps state per position while
        // this view is reused for other rows.
        boolean isExpanded = sparseBooleanArray.get(position, true);
        clearAnimation();
        expanded = isExpanded;

        expandButton.setImageDrawable(expanded ? expandDrawable : collapseDrawable);
        setText(text);
        // An earlier animation left a fixed pixel height; WRAP_CONTENT lets the new text size the
        // view.
        getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        requestLayout();
    }

    /**
     * Gets the text.
     *
     * @return the text
     */
    @Nullable
    public CharSequence getText() {
        // Before inflation finishes there is no text view, so an empty text is returned.
        if (null == textView) {
            return "";
        }
        return textView.getText();
    }

    /** set text
     *
     * @param text text
     */
    public void setText(@Nullable CharSequence text) {
        // Forces the next onMeasure to recount lines and decide again whether the button shows.
        needsMeasure = true;
        textView.setText(text);
        // Empty or null text hides the whole view.
        setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    /**
     * Read attributes.
     *
     * @param attrs the attrs
     */
    private void readAttributes(AttributeSet attrs) {
        // Values are read by index 0 to 4 of this styleable array, not by named constants, so the
        // array's order decides which attribute feeds which field.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ExpandableTextView);

        // Defaults: 8 lines, 300 ms, alpha 0.7.
        maxLines = typedArray.getInt(0, DEFAULT_MAX_LINES);

        animationDuration = typedArray.getInt(1, DEFAULT_ANIM_DURATION);

        textAlpha = typedArray.getFloat(2, DEFAULT_ALPHA);

        expandDrawable = typedArray.getDrawable(3);
        collapseDrawable = typedArray.getDrawable(4);
        if (null == expandDrawable) {
            expandDrawable = getDrawableCompat(getContext(), com.gj.doctor.R.drawable.ic_expand_more_black_12dp);
        }
        if (null == collapseDrawable) {
            collapseDrawable = getDrawableCompat(getContext(), com.gj.doctor.R.drawable.ic_expand_less_black_12dp);
        }

        typedArray.recycle();

        // enforce vertical orientation
        setOrientation(LinearLayout.VERTICAL);

        // default visibility to gone
        setVisibility(GONE);
    }

    /**
     * Inits the views.
     */
    private void initViews() {
        textView = (TextView) findViewById(com.gj.doctor.R.id.expandable_text);
        // Tapping the text toggles the same way as the button.
        textView.setOnClickListener(this);

        expandButton = (ImageButton) findViewById(com.gj.doctor.R.id.expand_collapse);
        expandButton.setImageDrawable(expanded ? expandDrawable : collapseDrawable);
        expandButton.setOnClickListener(this);
    }

    /**
     * The Class ExpandCollapseAnimation.
     */
    class ExpandCollapseAnimation extends Animation {

        /**
         * The animated view.
         */
        private final View animatedView;

        /**
         * The start height.
         */
        private final int startHeight;

        /**
         * The end height.
         */
        private final int endHeight;

        /**
         * Instantiates a new expand collapse animation.
         *
         * @param view            the view.
         * @param startHeight     height.
         * @param endHeight       end height.
         */
        public ExpandCollapseAnimation(View view, int startHeight, int endHeight) {
            animatedView = view;
            this.startHeight = startHeight;
            this.endHeight = endHeight;

            setDuration(animationDuration);
        }

        /* (non-Javadoc)
         * @see android.view.animation.Animation#applyTransformation(float, android.view.animation.Transformation)
         */
        @Override
        protected void applyTransformation(float interpolatedTime, Transformation transformation) {
            // Linear between the two heights: going from 300 to 660, at 0.5 this gives 480.
            int newHeight = (int) ((endHeight - startHeight) * interpolatedTime + startHeight);
            // extraHeight is removed so the text fits inside the container's new height.
            textView.setMaxHeight(newHeight - extraHeight);
            // With textAlpha 0.7, at 0.5 this gives 0.85, and at 1 the text is fully opaque.
            // Skipped when textAlpha is already 1.
            if (Float.compare(textAlpha, 1.0f) != 0) {
                setViewAlpha(textView,
                        textAlpha + interpolatedTime * (1.0f - textAlpha));
            }

            animatedView.getLayoutParams().height = newHeight;
            animatedView.requestLayout();
        }

        /* (non-Javadoc)
         * @see android.view.animation.Animation#initialize(int, int, int, int)
         */
        @Override
        public void initialize(int width, int height, int parentWidth, int parentHeight) {
            super.initialize(width, height, parentWidth, parentHeight);
        }

        /* (non-Javadoc)
         * @see android.view.animation.Animation#willChangeBounds()
         */
        @Override
        public boolean willChangeBounds() {
            // Tells the framework that this animation resizes the view.
            return true;
        }
    }
}
