/*
 * A vertical LinearLayout that works as a floating menu. setOptions builds one 45dp square
 * TextView per label, plus a trailing empty item that serves as the toggle button. The label items
 * start out invisible. Tapping the toggle slides children 0 and 1 in or out with
 * TranslateAnimations cached in each view's tags. The opened and animating flags keep taps from
 * overlapping a running animation. setPlusData fills the menu with two fixed entries and gives
 * them ids and a shared click listener.
 */
package com.app.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gj.doctor.R;

import java.util.ArrayList;
import java.util.List;

public class MoreOption extends LinearLayout{
    
    private Context context;
    
    private boolean opened;
    
    /**
     * Set when any item animation starts and cleared only when child 0's animation ends. Toggle
     * taps are ignored while it is true.
     */
    private boolean animating;
    
    private int itemSize;
    
    private int itemMargin;
    
    public MoreOption(Context context) {
        super(context);
        init(context);
    }
    
    public MoreOption(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }
    
    public MoreOption(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }
    
    private void init(Context context) {
        this.context = context;
        // Converts 45dp and 12dp to pixels using the display density. At density 2.0 this gives 90
        // px items and 24 px margins.
        itemSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 45, context.getResources().getDisplayMetrics());
        itemMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics());
        setOrientation(LinearLayout.VERTICAL);
    }
    
    public void setPlusData(OnClickListener onClickListener){
        List<String> list = new ArrayList<String>();
        list.add("加号");
        list.add("查报\n告单");
        setOptions(list);
        // After setOptions there are three children: the two labels at 0 and 1, and the toggle at
        // 2. These lookups depend on setOptions having just rebuilt them.
        final View childAt = getChildAt(0);
        childAt.setId(R.id.pat_plus_tv);
        childAt.setOnClickListener(onClickListener);
        final View childAt2 = getChildAt(1);
        childAt2.setId(R.id.pat_check_tv);
        childAt2.setOnClickListener(onClickListener);
        
    }
    
    public void setOptions(List<String> options) {
        if (options == null || options.size() == 0) {
            setVisibility(GONE);
            return;
        }
        // Appends to the caller's own list, so the list grows by one item on every call.
        options.add("");// +号作为最后一项
        removeAllViews();
        int size = options.size();
        for (int i = 0; i < size; i++) {
            // True only for the last index, i == size - 1, which is the toggle.
            boolean isFloat = size - (i + 1) == 0;
            TextView textView = new TextView(context);
            textView.setBackgroundResource(isFloat ? R.mipmap.more_option : R.drawable.more_option_bg);
            textView.setTextColor(0xFFFFFFFF);
            textView.setTextSize(12);
            textView.setText(options.get(i));
            textView.setGravity(Gravity.CENTER);
            LayoutParams layoutParams = new LayoutParams(itemSize, itemSize);
            layoutParams.bottomMargin = isFloat ? 0 : itemMargin;
            textView.setLayoutParams(layoutParams);
            addView(textView);
            if (isFloat) {
                textView.setId(R.id.more_option_iv);
                textView.setOnClickListener(new ClickListener());
            } else {
                // Label items start invisible. Listener.onAnimationStart makes them visible when
                // they slide in.
                textView.setVisibility(View.INVISIBLE);
            }
        }
        setVisibility(View.VISIBLE);
    }
    
    private void onOptionClick(int id) {
        if (id != R.id.more_option_iv) {
            return;
        }
        if (animating) {
            return;
        }
        // Only children 0 and 1 are animated, whatever the number of options.
        if (opened) {
            animateItem(R.id.more_option_open_hide, 0);
            animateItem(R.id.more_option_open_hide, 1);
            opened = false;
        } else {
            animateItem(R.id.more_option_open_show, 0);
            animateItem(R.id.more_option_open_show, 1);
            opened = true;
        }
    }
    
    /**
     * One animation is created lazily for each view and action and cached in the view's tag under
     * the action id. The offset is the distance down to the toggle. With three children, index 0
     * gets reverseIndex 2, which is 2*(90+24) = 228 px at density 2. Index 1 gets 114 px.
     */
    private void animateItem(int action, int index) {
        View view = getChildAt(index);
        TranslateAnimation animation = (TranslateAnimation) view.getTag(action);
        if (animation == null) {
            int reverseIndex = getChildCount() - 1 - index;
            animation = createAnimation(action, reverseIndex * itemSize + reverseIndex * itemMargin);
            animation.setAnimationListener(new Listener(action, view));
            view.setTag(action, animation);
        }
        // Index 0 lasts 200 ms and index 1 lasts 100 ms. Index 2 or higher is clamped to 0. Both
        // items start together, so index 0 finishes last.
        int delay = 200 - index * 100;
        if (delay < 0) {
            delay = 0;
        }
        // fillAfter keeps the end translation in place once the animation finishes.
        animation.setFillAfter(true);
        animation.setDuration(delay);
        view.startAnimation(animation);
        animation.start();
    }
    
    /**
     * Hide moves an item from its place down by offset toward the toggle. Show moves it from
     * offset back up to its place. Any other action id returns null.
     */
    private TranslateAnimation createAnimation(int action, int offset) {
        TranslateAnimation animation = null;
        switch (action) {
            case R.id.more_option_open_hide:
                animation = new TranslateAnimation(0, 0, 0, offset);
                break;
            case R.id.more_option_open_show:
                animation = new TranslateAnimation(0, 0, offset, 0);
                break;
        }
        return animation;
    }
    
    class Listener implements Animation.AnimationListener {
        
        private int action;
        
        private View target;
        
        public Listener(int action, View target) {
            this.action = action;
            this.target = target;
        }
        
        @Override
        public void onAnimationStart(Animation animation) {
            animating = true;
            // The item is made visible at the start so the show slide can be seen.
            target.setVisibility(View.VISIBLE);
        }
        
        @Override
        public void onAnimationRepeat(Animation animation) {
            
        }
        
        @Override
        public void onAnimationEnd(Animation animation) {
            // After a hide the item becomes INVISIBLE, so it keeps its layout space and the toggle
            // does not move.
            target.setVisibility(action == R.id.more_option_open_show ? View.VISIBLE : View.INVISIBLE);
            // Index 0 runs longest, so only its end clears the busy flag.
            if (target == getChildAt(0)) {
                animating = false;
            }
        }
    }
    
    class ClickListener implements OnClickListener {
        
        @Override
        public void onClick(View v) {
            onOptionClick(v.getId());
        }
        
    }
    
}
