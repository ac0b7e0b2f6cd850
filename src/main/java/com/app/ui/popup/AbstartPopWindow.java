/*
 * Base for popups that fill the screen width, wrap their height and can grey out the activity
 * behind them while open. The constructor calls the subclass's initView, where ChangeDocPopWin
 * calls setContentLayout. That inflates the layout, and initContent then sets size, animation,
 * focus and a transparent background, and registers the popup as its own dismiss listener. The
 * dimmed show methods lower the window alpha to 0.5, and onDismiss brings it back to 1; both are
 * skipped when dimBackground is false.
 */
package com.app.ui.popup;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.gj.doctor.R;

/**弹出pop基类*/
public abstract class AbstartPopWindow extends PopupWindow implements PopupWindow.OnDismissListener{

	protected View contentView;
	protected Activity activity;
	
	private boolean dimBackground =  true;
	protected View.OnClickListener clickListener;
	
	/**
	 * Runs inside the superclass constructor, before the subclass's own field initializers and
	 * constructor body. A subclass field set here must have no initializer, or it is overwritten
	 * afterwards.
	 */
	protected abstract void initView();
	
	public AbstartPopWindow(Activity activity){
		this.activity = activity;
		initView();
	}
	
	/**
	 * @param activity
	 * @param isImmersive 窗口打开时，窗口后的activity是否变成灰色
	 */
	public AbstartPopWindow(Activity activity,boolean isImmersive) {
		this.activity = activity;
		dimBackground = isImmersive;
		initView();
	}


	/**设置当窗口打开时，窗口后的activity是否变成灰色。*/
	public void setDimEnabled(boolean enable) {
		dimBackground = enable;
	}
	
	protected void setContentLayout(int resource) {
		LayoutInflater inflater = (LayoutInflater) 
				activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		
		View view = inflater.inflate(resource, null);
		setupContent(view);
	}
	
	protected void setupContent(View view) {
		initContent(view);
	}
	
	private void initContent(View view) {
		contentView = view;
		setContentView(contentView);
		
		// configureSize and configureAnimation are hooks a subclass can override to change these
		// defaults.
		configureSize();
		configureAnimation();
		setFocusable(true);
		setBackgroundDrawable(new ColorDrawable(0));
		
		setOnDismissListener(this);
	}

	/**
	 * 配置pop大小
	 */
	protected void configureSize() {
		setWidth(WindowManager.LayoutParams.FILL_PARENT);
		setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
	}

	/**
	 * 配置popawindow动画
	 */
	protected void configureAnimation(){
		setAnimationStyle(R.style.PopupAnimation);
	}

	/**
	 * Valid only after setContentLayout has set contentView.
	 */
	protected View findView(int resId) {
		return contentView.findViewById(resId);
	}

	/**
	 * 设置点击事件
	 * @param clickListener
	 */
	public void setClickListener(View.OnClickListener clickListener) {
		this.clickListener = clickListener;
	}


	@Override
	public void onDismiss() {
		setActivityAlpha(activity, 1f);
	}


	/**显示pop，使activity变成灰色*/
	public void showDropDownDimmed(View anchor) {
		showAsDropDown(anchor);
		setActivityAlpha(activity, 0.5f);
	}

	@Override
	public void showAsDropDown(View anchor) {
		// On API level 24 only, the height is set to the space below the anchor's visible bottom:
		// a 1920-pixel-high screen with the anchor ending at 400 gives 1520. That height stays set
		// for later shows.
		if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
			Rect visibleFrame = new Rect();
			anchor.getGlobalVisibleRect(visibleFrame);
			int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
			setHeight(height);
		}
		super.showAsDropDown(anchor);
	}

	public void showAtLocationDimmed(View parent, int gravity) {
		showAtLocation(parent, gravity, 0, 0);
		setActivityAlpha(activity, 0.5f);
	}

	public void showInContent(int gravity) {
		View root = activity.findViewById(android.R.id.content);
		showAtLocationDimmed(root, gravity);
	}

	private void setActivityAlpha(Activity activity,float alpha) {
		// With dimming off, both the dim on show and the restore on dismiss do nothing.
		if (!dimBackground) {
			return;
		}

		WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
		lp.alpha = alpha;
		activity.getWindow().setAttributes(lp);
	}

}
