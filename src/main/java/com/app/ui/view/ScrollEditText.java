package com.app.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * 带滑动效果让编辑模式下内部可以滑动
 */
public class ScrollEditText extends EditText {

	private boolean scrolledToEdge = false;
	private int maxScroll;

	public ScrollEditText(Context context) {
		super(context);
	}

	public ScrollEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ScrollEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// This is the largest vertical scroll. For example, a 600 px layout plus 20 px of padding
		// in a 300 px view gives 320. It is zero or negative when the text fits.
		maxScroll = getLayout().getHeight() + getTotalPaddingTop() + getTotalPaddingBottom() - getHeight();
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			scrolledToEdge = false;
		}
		// Once an edge is reached, the rest of the gesture is turned into CANCEL so the parent can
		// take over. The next DOWN clears the flag.
		if (scrolledToEdge) {
			// this is the solution to let the event pass
			event.setAction(MotionEvent.ACTION_CANCEL);
		}

		return super.dispatchTouchEvent(event);
	}

	public boolean onTouchEvent(MotionEvent event) {
		// here we don't touch anything but you should call the super method
		boolean retval = super.onTouchEvent(event);
		if (!scrolledToEdge) {
			// here you need to disallow your parents from scrolling
			getParent().requestDisallowInterceptTouchEvent(true);
		}
		return retval;
	}

	protected void onScrollChanged(int horiz, int vert, int oldHoriz, int oldVert) {
		super.onScrollChanged(horiz, vert, oldHoriz, oldVert);

		// Matches only exactly the top (0) or exactly maxScroll.
		if (vert == maxScroll || vert == 0) {
			// allow parent to scroll
			getParent().requestDisallowInterceptTouchEvent(false);
			scrolledToEdge = true;
		}
	}
}
