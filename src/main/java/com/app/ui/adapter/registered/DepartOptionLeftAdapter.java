/*
 * Drives the left column of a department picker, where each row shows a department group's name.
 * The one row at selectedPosition gets a teal name, a visible tag view and a lighter background.
 * Rows reuse their inflated views through a ViewHolder stored as the view's tag. getDeptList
 * returns the BookDept list of the group at a given position.
 */
package com.app.ui.adapter.registered;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.net.res.order.BookDept;
import com.app.net.res.order.SysStdDeptVo;
import com.app.ui.adapter.base.AbstractBaseAdapter;
import com.gj.doctor.R;

import java.util.List;

public class DepartOptionLeftAdapter extends AbstractBaseAdapter<SysStdDeptVo> {

    private Context context;
    /**
     * The value -1 matches no row, so nothing is highlighted until setSelectedPosition is called.
     */
    private int selectedPosition = -1;

    public DepartOptionLeftAdapter(Context context) {
        this.context = context;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;

        // All rows are redrawn so the old highlight clears and the new one appears.
        notifyDataSetChanged();
    }

    public List<BookDept> getDeptList(int position) {

        // The position must be within items, or the lookup throws.
        return items.get(position).deptList;
    }


    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if(convertView==null) {
            convertView= LayoutInflater.from(context).inflate(R.layout.select_depart_left_item,null);
            holder=new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder=(ViewHolder) convertView.getTag();
        }

        SysStdDeptVo item = items.get(position);

        holder.nameTv.setText(item.deptName);

        // Both branches set all three properties, because a reused view still carries the styling
        // of the row it showed before.
        if (selectedPosition == position) {
            holder.nameTv.setTextColor(0xFF2AB6B3);
            holder.tagTv.setVisibility(View.VISIBLE);
            holder.deptRl.setBackgroundColor(0xFFFAFAFA);
        } else {
            holder.nameTv.setTextColor(0xFF666666);
            holder.tagTv.setVisibility(View.INVISIBLE);
            holder.deptRl.setBackgroundColor(0xFFF0F0F0);
        }

        return convertView;
    }

    static class ViewHolder {

        @BindView(R.id.tag_tv)
        TextView tagTv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.dept_rl)
        RelativeLayout deptRl;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
