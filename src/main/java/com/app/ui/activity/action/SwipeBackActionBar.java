package com.app.ui.activity.action;

import android.os.Bundle;
import android.support.v4.widget.SlidingPaneLayout;
import android.view.View;
import android.view.ViewGroup;

import com.app.ui.activity.R;
import com.app.ui.activity.video.VideoManageActivity;

import java.lang.reflect.Field;

public class SwipeBackActionBar extends VideoManageActivity implements SlidingPaneLayout.PanelSlideListener {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Runs before super.onCreate, which wraps the window's content in a SlidingPaneLayout.
		initSwipeBackFinish();
		super.onCreate(savedInstanceState);
	}

	private void initSwipeBackFinish() {
		if (isSupportSwipeBack()) {
			SlidingPaneLayout mSlidingPaneLayout = new SlidingPaneLayout(this);
			// Set the pane's overhang size to 0 through reflection
			try {
				Field f_overHang = SlidingPaneLayout.class.getDeclaredField("mOverhangSize");
				f_overHang.setAccessible(true);
				f_overHang.set(mSlidingPaneLayout, 0);
			} catch (Exception e) {
				// On failure the pane keeps its default overhang and setup continues.
				e.printStackTrace();
			}
			mSlidingPaneLayout.setPanelSlideListener(this);
			// Transparent fade, so nothing dims over the left view during a swipe.
			mSlidingPaneLayout.setSliderFadeColor(getResources().getColor(android.R.color.transparent));
			// 左侧的透明视图
			View leftView = new View(this);
			leftView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			// Index 0 is the pane uncovered by swiping; the content goes to index 1 and slides
			// over it.
			mSlidingPaneLayout.addView(leftView, 0);
			// 右侧的内容视图
			ViewGroup decorView = (ViewGroup) getWindow().getDecorView();
			ViewGroup decorChild = (ViewGroup) decorView.getChildAt(0);
			// Gives the sliding content an opaque background.
			decorChild.setBackgroundColor(getResources().getColor(android.R.color.white));
			// The child must leave the decor view first, because a view with a parent cannot be
			// added elsewhere.
			decorView.removeView(decorChild);
			decorView.addView(mSlidingPaneLayout);
			mSlidingPaneLayout.addView(decorChild, 1);
		}
	}

	/**
	 * Called when a sliding pane's position changes.
	 *
	 * @param panel
	 *            The child view that was moved
	 * @param slideOffset
	 *            The new offset of this sliding pane within its range, from 0-1
	 */
	@Override
	public void onPanelSlide(View panel, float slideOffset) {
	}

	/**
	 * Called when the pane has been swiped fully open; closes the activity.
	 *
	 * @param panel
	 *            The child view that was slid to an open position
	 */
	@Override
	public void onPanelOpened(View panel) {
		// A full swipe closes the activity. An enter animation of 0 means only the slide-out
		// plays.
		finish();
		overridePendingTransition(0, R.anim.slide_out_right);
	}

	@Override
	public void onPanelClosed(View panel) {

	}

	/**
	 * Subclasses return false to keep the plain window layout without swipe-to-close.
	 */
	protected boolean isSupportSwipeBack() {
		return true;
	}
}
