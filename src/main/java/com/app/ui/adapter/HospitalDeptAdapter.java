/*
 * Lists department names, reusing the hospital row layout item_hospital and its use_name_tv text.
 * New rows inflate the layout and store a bound holder as the view tag. Recycled rows read that
 * holder back, so each call only sets deptName for the position.
 */
package com.app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.net.res.hospital.SysDept;
import com.app.ui.adapter.base.AbstractBaseAdapter;
import com.gj.doctor.R;

public class HospitalDeptAdapter extends AbstractBaseAdapter<SysDept> {


    @Override
    protected View getItemView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hospital, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        SysDept sysDept = items.get(position);
        holder.useNameTv.setText(sysDept.deptName);
        return convertView;
    }


    class ViewHolder {
        @BindView(R.id.use_name_tv) TextView useNameTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
