/*
 * Lists notices with their title, optional source name, view count and formatted creation date,
 * and lets callers raise one notice's view count by its id.
 */
package com.app.ui.adapter.hos;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.app.net.res.other.SysInformation;
import com.app.utiles.time.DateUtile;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gj.doctor.R;

public class HosNoticesAdapter extends BaseQuickAdapter<SysInformation> {
    public HosNoticesAdapter() {
        super(R.layout.item_notices, null);
    }

    public void upDataReadTimes(String newId) {
        if(TextUtils.isEmpty(newId)) return;
        // A linear scan that stops at the first notice whose newId matches; if none matches, no
        // count changes but the rows are still refreshed, while an empty id returns before both.
        for (int index = 0; index < mData.size(); index++) {
            SysInformation information = getItem(index);
            if (information.newId.equals(newId)) {
                information.viewCount = information.viewCount + 1;
                break;
            }
        }
        this.notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, SysInformation item) {
        holder.setText(R.id.notice_content_tv, item.title);
        TextView department = holder.getView(R.id.department_tv);
        if (TextUtils.isEmpty(item.sourceName)) {
            department.setVisibility(View.GONE);
        } else {
            department.setVisibility(View.VISIBLE);
            department.setText(item.sourceName);
        }
        // The number shown is viewCount, so after upDataReadTimes raises it the next bind shows
        // one more.
        holder.setText(R.id.read_times_tv, item.viewCount + "阅读");
        holder.setText(R.id.notice_date_tv, DateUtile.formatDate(item.createTime, DateUtile.NOTICE_DATE_FORMAT));
        TextView spot_tv = holder.getView(R.id.notice_spot_tv);
        // The spot view is hidden on every bind, whatever the item.
        spot_tv.setVisibility(View.GONE);
    }
}
