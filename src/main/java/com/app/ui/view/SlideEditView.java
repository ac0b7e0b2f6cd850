/*
 * An EditText that takes vertical drags away from an enclosing ScrollView. On each move event it
 * tells that ScrollView not to intercept and consumes the event itself. The ScrollView ancestor is
 * looked up lazily on the first touch.
 */
package com.app.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.EditText;
import android.widget.ScrollView;

public class SlideEditView  extends EditText{

    View scrollParent;
    float  touchY=0;

    public SlideEditView(Context context) {
        super(context);
    }

    public SlideEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlideEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While no ScrollView ancestor has been found, the lookup is repeated on every touch.
        if (scrollParent==null){
            getScrollViewparent();
        }
        float curY = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchY=curY;
                break;
            case MotionEvent.ACTION_MOVE:
                if (scrollParent instanceof ScrollView ){
                    ((ScrollView) scrollParent).requestDisallowInterceptTouchEvent(true);
                    // Returning true without calling super consumes move events here, so
                    // EditText's own handling never sees them.
                    return true;
                }
                break;
        }
        return super.onTouchEvent(event);
    }

    // 向上查找最近的 ScrollView 祖先，找不到时为 null
    private void getScrollViewparent(){
        ViewParent parent = getParent();
        // The walk stops at the first parent that is not a View, such as the view root.
        while (parent instanceof View && !(parent instanceof ScrollView)){
            parent = parent.getParent();
        }
        scrollParent = parent instanceof ScrollView ? (View) parent : null;
    }

}
