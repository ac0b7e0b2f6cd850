/*
 * Fills a ListView-style list of department names using the view-holder pattern, reusing a
 * recycled row's holder from its tag. A selected position set from outside is shown as a
 * highlighted row with a visible marker bar, and setSelectedPosition redraws the list.
 */
package com.app.ui.adapter.doc;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.net.res.doc.SysGbDept;
import com.app.ui.adapter.base.AdapterBase;
import com.gj.doctor.R;

public class DeptArtAdapter  extends AdapterBase<SysGbDept> {

	class ViewHolder{
		TextView textView;
		View selectView;
	}
	private Context context;

	/**
	 * null means nothing selected; in that case getItemView applies no selection styling at all.
	 */
	private Integer selectedPosition; //选中项

	public void setSelectedPosition(Integer selePosition) {
		this.selectedPosition = selePosition;
		notifyDataSetChanged();
	}

	public Integer getSelectedPosition() {
		return selectedPosition;
	}


	public DeptArtAdapter(Context context) {
		this.context = context;
	}

	@SuppressLint("ResourceAsColor")
	@Override
	protected View getItemView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		View view = null;
		// A new row is inflated only when there is no recycled view; the holder is stored as the
		// tag so later calls skip findViewById.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			view = LayoutInflater.from(context).inflate(R.layout.item_dept, null);
			viewHolder.textView = (TextView) view.findViewById(R.id.dept_tv);
			viewHolder.selectView = view.findViewById(R.id.select_view);
			view.setTag(viewHolder);
		}else {
			view = convertView;
			viewHolder = (ViewHolder) view.getTag();
		}

		SysGbDept item = getItem(position);
		viewHolder.textView.setText(item.gbDeptName);
		if (selectedPosition != null) {
			// The Integer is unboxed here, so this compares values, not references.
			if (selectedPosition == position) {
				viewHolder.textView.setTextColor(0xff1a96d5);
				viewHolder.textView.setBackgroundResource(R.color.colorfa);
				viewHolder.selectView.setBackgroundColor(0xff1a96d5);
				viewHolder.selectView.setVisibility(View.VISIBLE);
			}else {
				viewHolder.textView.setTextColor(0xff333333);
				viewHolder.textView.setBackgroundResource(R.color.colorf0);
				viewHolder.selectView.setBackgroundColor(0xfff1f1f1);
				viewHolder.selectView.setVisibility(View.VISIBLE);
			}
		}

		return view;
	}

	@Override
	protected void loadMore() {

	}
}
