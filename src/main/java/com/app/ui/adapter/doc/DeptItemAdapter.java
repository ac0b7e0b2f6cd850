/*
 * Lists department names with the recycled-view holder pattern and marks the row at the externally
 * set selected position by text colour alone. Calling setSelectedPosition triggers a redraw so the
 * colours follow the new choice.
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

public class DeptItemAdapter extends AdapterBase<SysGbDept> {

	class ViewHolder{
		TextView textView;
	}
	private Context context;

	/**
	 * Left null, getItemView does not touch text colour, so rows keep their inflated or recycled
	 * colour.
	 */
	private Integer selectedPosition; //选中项

	public void setSelectedPosition(Integer selePosition) {
		this.selectedPosition = selePosition;
		notifyDataSetChanged();
	}

	public Integer getSelectedPosition() {
		return selectedPosition;
	}


	public DeptItemAdapter(Context context) {
		this.context = context;
	}

	@SuppressLint("ResourceAsColor")
	@Override
	protected View getItemView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		View view = null;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			view = LayoutInflater.from(context).inflate(R.layout.item_dept, null);
			viewHolder.textView = (TextView) view.findViewById(R.id.dept_tv);
			view.setTag(viewHolder);
		}else {
			view = convertView;
			viewHolder = (ViewHolder) view.getTag();
		}

		SysGbDept item = getItem(position);
		viewHolder.textView.setText(item.gbDeptName);
		if (selectedPosition != null) {
			// Unboxing makes this a value comparison against the row index.
			if (selectedPosition == position) {
				// Colours are looked up from resources through the context given to the
				// constructor on every bind.
				viewHolder.textView.setTextColor(context.getResources().getColor(R.color.green_tv));
			}else {
				viewHolder.textView.setTextColor(context.getResources().getColor(R.color.color33));
			}
		}

		return view;
	}

	@Override
	protected void loadMore() {

	}
}
