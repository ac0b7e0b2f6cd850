/*
 * Lists the departments of one group and shows each name, in teal for the row at selectedPosition
 * and dark gray for the others. Replacing the items clears the selection, and setSelectedPosition
 * redraws all rows. Views are reused through a ViewHolder kept as the row view's tag.
 */
package com.app.ui.adapter.registered;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.net.res.order.BookDept;
import com.app.ui.adapter.base.AbstractBaseAdapter;
import com.gj.doctor.R;

import java.util.List;

public class DepartOptionRightAdapter extends AbstractBaseAdapter<BookDept> {

    private Context context;
    private int selectedPosition = -1; //选中的位置

    public DepartOptionRightAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void setItems(List<BookDept> items) {
        // The selection is cleared before the new list arrives, so an index chosen in the old list
        // does not highlight an unrelated row of the new one; -1 matches no row.
        selectedPosition = -1;
        super.setItems(items);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;

        notifyDataSetChanged();
    }

    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if(convertView==null) {
            convertView= LayoutInflater.from(context).inflate(R.layout.select_depart_right_item,null);
            holder=new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder=(ViewHolder) convertView.getTag();
        }

        BookDept item = items.get(position);

        holder.nameTv.setText(item.deptName);


        // Both colors are set each time, because a reused view keeps the color of its previous
        // row.
        if (selectedPosition == position) {
            holder.nameTv.setTextColor(0xFF2AB6B3);
        } else {
            holder.nameTv.setTextColor(0xFF333333);
        }

        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.name_tv)
        TextView nameTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

}
