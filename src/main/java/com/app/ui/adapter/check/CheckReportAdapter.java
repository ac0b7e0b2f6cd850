/*
 * ListView adapter for CheckReportResult rows, built on AbstractBaseAdapter. getItemView inflates
 * item_check_report only when there is no view to recycle and keeps its ViewHolder in the view's
 * tag. On every call it writes inspectType, name and inspectDate into the holder's three text
 * views.
 */
package com.app.ui.adapter.check;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.net.res.check.CheckReportResult;
import com.app.ui.adapter.base.AbstractBaseAdapter;
import com.gj.doctor.R;

public class CheckReportAdapter extends AbstractBaseAdapter<CheckReportResult> {
    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means there is nothing to reuse. Otherwise the holder stored in the
        // tag saves another view lookup.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_check_report, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        CheckReportResult checkReportResult = items.get(position);
        holder.report_namenTv.setText(checkReportResult.inspectType);
        holder.pat_nameTv.setText(checkReportResult.name);
        holder.report_dataTv.setText(checkReportResult.inspectDate);
        return convertView;
    }

    static
    class ViewHolder {
        @BindView(R.id.report_namen_tv)
        TextView report_namenTv;
        @BindView(R.id.pat_name_tv)
        TextView pat_nameTv;
        @BindView(R.id.report_data_tv)
        TextView report_dataTv;

        ViewHolder(View view) {
            // Fills the @BindView fields from the inflated row view.
            ButterKnife.bind(this, view);
        }
    }
}
