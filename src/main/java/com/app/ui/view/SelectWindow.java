/*
 * A full-width popup list. The constructor inflates popup_list and attaches the given adapter to
 * list_lv. Picking a row forwards it to OnPopupSelectListener and then dismisses the popup.
 * showDropDown dims the whole activity window to 0.5 alpha. showDropDownAt dims only the anchor
 * set by setAnchorView, or the window if there is none. onDismiss notifies the listener, then
 * undoes the dimming for the recorded activity.
 */
package com.app.ui.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.gj.doctor.R;

/**
 * 下拉列表选择弹窗
 */
public class SelectWindow extends PopupWindow implements AdapterView.OnItemClickListener,
		PopupWindow.OnDismissListener {

	private Activity activity;
	private Drawable anchorBackground;

	private View anchorView;
	private OnPopupSelectListener listener;

	public SelectWindow(Context context, ListAdapter adapter) {

		View root = LayoutInflater.from(context).inflate(R.layout.popup_list, null);
		setContentView(root);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		setFocusable(true);
		setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		setInputMethodMode(INPUT_METHOD_NEEDED);
		setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		ListView listView = (ListView) root.findViewById(R.id.list_lv);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		setOnDismissListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (listener != null) {
			listener.onItemSelected(parent, view, position, id);
		}
		// The listener hears the selection before dismiss, so onItemSelected always comes before
		// onDismissed.
		dismiss();
	}

	@Override
	public void onDismiss() {
		if (listener != null) {
			listener.onDismissed();
		}
		// activity is recorded only by the two show methods. After a show with a null activity,
		// nothing is restored.
		if (activity == null) {
			return;
		}

		// When an anchor is set, its saved background and full alpha are restored. The window
		// dimming of showDropDown is undone either way.
		if (anchorView != null) {
			anchorView.setBackgroundDrawable(anchorBackground);
			anchorView.setAlpha(1f);
		}
		setActivityAlpha(activity, 1);

	}

	public void setAnchorView(View anchorView) {
		this.anchorView = anchorView;
		// The background is captured now so onDismiss can put it back. The argument must not be
		// null, since getBackground is called on it.
		anchorBackground = anchorView.getBackground();
	}

	public void showDropDown(Activity activity, View anchor) {
		showAsDropDown(anchor);
		// The popup is shown before the null check, so it still appears without an activity, just
		// without dimming.
		if (activity == null) {
			return;
		}
		this.activity = activity;
		setActivityAlpha(activity, 0.5f);
	}

	public void showDropDownAt(View anchor, int x, int y, Activity activity) {
		super.showAsDropDown(anchor, x, y);
		// The activity is recorded even when null. This clears any earlier activity, so onDismiss
		// then restores nothing.
		this.activity = activity;
		if (activity == null) {
			return;
		}
		if (anchorView != null) {
			anchorView.setAlpha(0.5f);
		} else {
			setActivityAlpha(activity, 0.5f);
		}

	}

	public void setPopupSelectListener(OnPopupSelectListener listener) {
		this.listener = listener;
	}

	/**
	 * Window alpha only changes once the modified attributes are written back. 0.5 dims the window
	 * and 1 restores it.
	 */
	private void setActivityAlpha(Activity activity, float alpha) {
		WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
		lp.alpha = alpha;
		activity.getWindow().setAttributes(lp);
	}

	public interface OnPopupSelectListener {
		void onDismissed();

		void onItemSelected(AdapterView<?> parent, View view, int position, long id);
	}
}
