/*
 * A SeekBar whose touch input can be turned off with setDrag(true). After that, every touch is
 * refused and the user cannot move the bar.
 */
package com.app.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

public class RecordSeekBar extends SeekBar {


	private boolean drug;

	public RecordSeekBar(Context context) {
		super(context);
	}

	public RecordSeekBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public RecordSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}



	public void setDrag(boolean drug){
		this.drug = drug;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Returning false leaves the event unconsumed, so the thumb never moves while the flag is
		// set.
		if(drug){
			return false;
		}else{
			return super.onTouchEvent(event);
		}
	}
}
