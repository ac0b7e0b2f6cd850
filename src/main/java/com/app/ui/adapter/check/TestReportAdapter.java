/*
 * Adapts check report results into list rows of report name, patient name and check time. Row
 * views are reused through a tagged ViewHolder whose fields are bound by ButterKnife.
 */
package com.app.ui.adapter.check;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.net.res.check.TestReportResult;
import com.app.ui.adapter.base.AbstractBaseAdapter;
import com.gj.doctor.R;

import java.util.List;

public class TestReportAdapter extends AbstractBaseAdapter<TestReportResult> {
    public String reportKey;

    /**
     * Replaces the rows and records key in the public reportKey field alongside them; within this
     * class the key is only stored.
     */
    public void setData(List<TestReportResult> items, String key) {
        super.setItems(items);
        reportKey = key;
    }

    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new row is inflated and its holder stored as the view's tag. A recycled convertView
        // already carries its holder, so the lookup of views by id is skipped.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_check_report, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        TestReportResult item = items.get(position);
        holder.report_namenTv.setText(item.checkName);
        holder.pat_nameTv.setText(item.patName);
        holder.report_dataTv.setText(item.checkTime);

        return convertView;
    }


    static class ViewHolder {
        @BindView(R.id.report_namen_tv)
        TextView report_namenTv;
        @BindView(R.id.pat_name_tv)
        TextView pat_nameTv;
        @BindView(R.id.report_data_tv)
        TextView report_dataTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
