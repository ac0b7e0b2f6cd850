/*
 * Shows each hospital's hosName in a list row and recycles row views through a holder kept in the
 * view tag. A new row inflates item_hospital and binds its holder once. A recycled row gets its
 * holder back from the tag, so each call only resets the text for the position.
 */
package com.app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.net.res.hospital.SysHos;
import com.app.ui.adapter.base.AbstractBaseAdapter;
import com.gj.doctor.R;

public class HospitalAdapter extends AbstractBaseAdapter<SysHos> {

    @Override
    protected View getItemView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            // Inflating with a null parent means the root's XML layout params are not applied.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hospital, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        SysHos sysHos = items.get(position);
        holder.useNameTv.setText(sysHos.hosName);
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.use_name_tv) TextView useNameTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
