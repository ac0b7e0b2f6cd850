/*
 * Lets the user pick a base URL from a fixed set of environment options. onCreate adds one
 * TextView per label to root_ll and uses the option's index as its view id. show marks the option
 * equal to the current base URL. Clicking an option marks it as selected, and submit stores the
 * selection with its index through Constraint.setBaseUrl and closes the dialog.
 */
package com.app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.net.common.Constraint;
import com.app.ui.manager.TextViewManager;
import com.app.utiles.other.ToastUtile;
import com.gj.doctor.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择环境地址
 * 
 */
public class DialogOptionUrl extends Dialog implements View.OnClickListener {

	@BindView(R.id.root_ll)
	LinearLayout rootLl;

	private List<TextView> dataList;
	private String[] datas;
	/**
	 * select is the chosen value and position is its index in datas; position keeps its old value
	 * when select matches no option.
	 */
	private String select;
	private int position;

	public DialogOptionUrl(Context context) {
		super(context, R.style.CommonDialog);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_option_url);
		ButterKnife.bind(this);
		findViewById(R.id.submit_tv).setOnClickListener(this);
		// options[0] holds the values and options[1] the labels shown. Entries at the same index belong
		// together, so both arrays must have equal length.
		String[][] options = Constraint.getEnvironmentOptions();
		datas = options[0];
		String[] labels = options[1];
		dataList = new ArrayList<TextView>();
		for (int i = 0; i < labels.length; i++) {
			TextView dataTv = new TextView(getContext());
			dataTv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT));
			// setPadding takes pixels, in left, top, right, bottom order.
			dataTv.setPadding(15, 8, 8, 15);
			dataTv.setTextColor(0xFF333333);
			// The index doubles as the view id so that onClick can map a click back to datas[id].
			dataTv.setId(i);
			dataTv.setOnClickListener(this);
			dataTv.setText(labels[i]);
			dataList.add(dataTv);
			rootLl.addView(dataTv);
		}
	}

	/**
	 * Every row is redrawn: the row whose value equals value gets the selected icon and the rest
	 * get the unselected one. Example: datas {a, b, c} and value b mark row 1 and set position to
	 * 1.
	 */
	private void selectOption(String value) {
		// select takes value even if no row matches, for example when the current base URL is not
		// among the options.
		select = value;
		for (int i = 0; i < dataList.size(); i++) {
			int rid = R.mipmap.evaluate_select_false;
			if (value.equals(datas[i])) {
				rid = R.mipmap.evaluate_select_true;
				position = i;
			}
			TextViewManager.setDrawable(dataList.get(i), rid, 2);
		}
	}

	@Override
	public void show() {
		super.show();
		String url = Constraint.getBaseUrl();
		selectOption(url);
	}

	@Override
	public void onClick(View view) {
		int id = view.getId();
		// submit_tv is checked first, and every other click comes from an option row whose id is
		// its index.
		if (id == R.id.submit_tv) {// 提交
			// A null or empty select keeps the dialog open and shows a toast.
			if (TextUtils.isEmpty(select)) {
				ToastUtile.showToast("请选择其他环境");
			} else {
				Constraint.setBaseUrl(select, position);
				dismiss();
			}
		} else {// 选项
			selectOption(datas[id]);
		}
	}

}
