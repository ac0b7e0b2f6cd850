/*
 * Renders each ConsultInfo in the adapter's items list as a consult video row. getItemView
 * inflates item_consult_video only when no recycled view is given, creates a ViewHolder whose
 * constructor binds its fields through ButterKnife, and keeps that holder in the view's tag so
 * reused rows skip inflation and lookup. Each call then writes time, content, type, avatar, name
 * and status, colors the status by getStatusColor, and shows a bottom spacer only under the last
 * row.
 */
package com.app.ui.adapter.consult;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.net.res.consult.ConsultInfo;
import com.app.ui.adapter.base.AbstractBaseAdapter;
import com.app.utiles.image.ImageLoadingUtile;
import com.app.utiles.time.DateUtile;
import com.gj.doctor.R;

/**
 * 会诊视频item
 */
public class ConsultVideoAdapter extends AbstractBaseAdapter<ConsultInfo> {

    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_consult_video, null);
            holder = new ViewHolder(convertView);
            // The tag is what lets the else branch recover the holder from a recycled view.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ConsultInfo consultInfo = items.get(position);

        String consultTime = DateUtile.formatDate(consultInfo.createTime);
        holder.videoItemTimeTv.setText(consultTime);
        // consultContent must be non-null here, since trim is called on it directly.
        holder.videoItemDescTv.setText(consultInfo.consultContent.trim());
        holder.consultTpyeTv.setText(consultInfo.consultTypeName);

        ImageLoadingUtile.loadCircleImage(parent.getContext(), consultInfo.consulterAvatar, R.drawable.default_head_doc, holder.videoUserheadIv);
        holder.videoUsernameTv.setText(consultInfo.consulterName);
        holder.videoStauteTv.setText(consultInfo.consultStatusDescription);

        String color = getStatusColor(consultInfo.consultStatus);
        // Both values from getStatusColor are "#rrggbb" strings, the form Color.parseColor
        // accepts.
        holder.videoStauteTv.setTextColor(Color.parseColor(color));

        //最后一项显示底部空白
        int viewVisibility = position + 1 == items.size() ? View.VISIBLE : View.GONE;
        // Set on every bind because rows are recycled; with 5 items only position 4 has position +
        // 1 == 5 and shows the spacer, the rest are GONE.
        holder.emptyView.setVisibility(viewVisibility);

        return convertView;
    }

    /**
     * 根据状态获取字体颜色
     */
    private String getStatusColor(String status) {
        // Only the exact string "GOING" gets the first color; any other status, including null,
        // gets the fallback.
        if ("GOING".equals(status)) {
            return "#f19928";
        }

        return "#666666";
    }

    /**
     * Fields are package-visible so the ButterKnife binder can assign them directly.
     */
    static class ViewHolder {
        @BindView(R.id.consult_tpye_tv)
        TextView consultTpyeTv;
        @BindView(R.id.video_item_time_tv)
        TextView videoItemTimeTv;
        @BindView(R.id.video_item_desc_tv)
        TextView videoItemDescTv;
        @BindView(R.id.video_userhead_iv)
        ImageView videoUserheadIv;
        @BindView(R.id.video_username_tv)
        TextView videoUsernameTv;
        @BindView(R.id.video_staute_tv)
        TextView videoStauteTv;
        @BindView(R.id.empty_view)
        View emptyView;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
