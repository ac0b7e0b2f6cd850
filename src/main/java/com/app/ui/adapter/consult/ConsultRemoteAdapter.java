/*
 * Turns a list of ConsultGroup records into rows that show direction, creation time, content and a
 * coloured status, and reuses recycled rows through the ViewHolder kept in each row's tag. The
 * type set through setType picks the direction label for every row. It also decides whether
 * evaluated received items have their status rewritten before the status is shown.
 */
package com.app.ui.adapter.consult;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.net.res.consult.ConsultGroup;
import com.app.ui.adapter.base.AbstractBaseAdapter;
import com.app.utiles.time.DateUtile;
import com.gj.doctor.R;

public class ConsultRemoteAdapter extends AbstractBaseAdapter<ConsultGroup> {

    //0 发起的, 1 接收的
    int type;

    /**
     * Only 0 gives the initiated label; every other value shows the received one, and only 1 turns
     * on the evaluated-status rewrite.
     */
    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_consult_remote, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        ConsultGroup consultGroup = items.get(position);

        String consultType = type == 0 ? "我发起的" : "我收到的";
        // 收到的会诊已评价时显示为已完成
        if (type == 1 && consultGroup.isEvaluate() && !"FINSH".equals(consultGroup.consultStatus)) {
            // The change is written into the item itself, so it stays for later binds and for any
            // other reader of the list, and the FINSH check keeps it from being applied again.
            consultGroup.consultStatus = "FINSH";
            consultGroup.consultStatusDescription = "已评价";
        }
        viewHolder.consultTypeTv.setText(consultType);
        String createTime = DateUtile.formatTime(consultGroup.createTime);
        viewHolder.consultTimeTv.setText(createTime);
        viewHolder.consultContextTv.setText(consultGroup.consultContent.trim());
        viewHolder.consultStateTv.setText(consultGroup.consultStatusDescription);
        String stateColor = getStatusColor(consultGroup.consultStatus);
        viewHolder.consultStateTv.setTextColor(Color.parseColor(stateColor));
        // Only the last row shows the spacer. With 5 items, position 4 gives 4 + 1 == 5 and
        // VISIBLE, while positions 0 to 3 get GONE, which also resets recycled rows.
        int emptyVisible = position + 1 == items.size() ? View.VISIBLE : View.GONE;
        viewHolder.emptyView.setVisibility(emptyVisible);
        return convertView;
    }


    static class ViewHolder {

        @BindView(R.id.consult_type_tv)
        TextView consultTypeTv;
        @BindView(R.id.consult_time_tv)
        TextView consultTimeTv;
        @BindView(R.id.consult_context_tv)
        TextView consultContextTv;
        @BindView(R.id.consult_state_tv)
        TextView consultStateTv;
        @BindView(R.id.empty_view)
        View emptyView;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * GOING maps to orange and anything else, null included, maps to grey; calling equals on the
     * literal means a null status just falls through to grey.
     */
    private String getStatusColor(String consultStatus) {
        String colorStr;
        if ("GOING".equals(consultStatus)) {
            colorStr = "#f19928";
        } else {
            colorStr = "#666666";
        }
        return colorStr;
    }
}
