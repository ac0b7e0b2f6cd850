/*
 * Builds list rows for consultations: a patient summary, time, fee, status text and colour, an
 * unread marker, the attached images in a four-column grid, and a details block. Rows are recycled
 * through a ViewHolder stored in the view's tag, and its views are bound by ButterKnife.
 * Consultations of type TEAMPIC or DOCPIC show illness time, complaint and wanted help as labelled
 * lines; other types show only the raw consultContent.
 */
package com.app.ui.adapter.consult;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.net.res.consult.ConsultInfo;
import com.app.net.res.doc.SysAttachment;
import com.app.ui.adapter.base.AbstractBaseAdapter;
import com.app.ui.view.itemDecoration.TeamItemDecoration;
import com.app.ui.view.recycleview.UntouchRecycleView;
import com.app.utiles.time.DateUtile;
import com.gj.doctor.R;

import java.util.List;

/**
 * 会诊图文
 */
public class ConsultPicAdapter extends AbstractBaseAdapter<ConsultInfo> {



    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent) {
        ConsultPicAdapter.ViewHolder holder;
        // The holder and the grid decoration are set up only when a new view is inflated. Adding
        // TeamItemDecoration on every bind would stack one more decoration on the recycled grid
        // each time.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_consult_pic, null);
            holder = new ConsultPicAdapter.ViewHolder(convertView);
            holder.imgRv.addItemDecoration(new TeamItemDecoration());
            convertView.setTag(holder);
        } else {
            holder = (ConsultPicAdapter.ViewHolder) convertView.getTag();
        }
        // items comes from AbstractBaseAdapter, and position must be a valid index into it.
        final ConsultInfo team = items.get(position);
        String showTime = DateUtile.formatTime(team.createTime);
        holder.videoItemTimeTv.setText(showTime);
        // Example: name X, gender text G, age 30 and illnessName "cough" give "[X G 30岁] [cough]".
        // With an empty illnessName, the bracketed illness part is left off.
        String name = "[" + team.consulterName + " " + team.getConsulterGender() +
                " " + team.consulterAge + "岁]" + (TextUtils.isEmpty(team.illnessName) ? "" : (" [" + team.illnessName + "]"));
        holder.consultTpyeTv.setText(name);
        holder.teamPriceTv.setText("￥" + team.consultFee);
        holder.videoStauteTv.setText(team.consultStatusDescription);
        // Only "GOING" gets #f19928; any other status, including null, falls back to #666666.
        holder.videoStauteTv.setTextColor(Color.parseColor(getStatusColor(team.consultStatus)));
        bindImages(holder, position, team.attachlist, parent.getContext());
        // The unread marker is visible only while haveRead is false.
        holder.replyNumTv.setVisibility(team.haveRead ? View.GONE : View.VISIBLE);
        // equals is called on consultType itself, so the field must be non-null here.
        if(team.consultType.equals("TEAMPIC") || team.consultType.equals("DOCPIC")){
            String content = "患病时长: ";
            // A missing value leaves only the label, for example "患病时长: " with nothing after it.
            content += TextUtils.isEmpty(team.illnessTime) ? "" : team.illnessTime;
            holder.consultMedLongTv.setText(content);

            content = "病情主诉: ";
            content += team.consultContent;
            holder.consultMedDetTv.setText(content);

            content = "希望获得的帮助: ";

            content += TextUtils.isEmpty(team.expectedHelpContent) ? "" : team.expectedHelpContent;
            holder.consultHelpTv.setText(content);
            // Both lines are made visible again because a recycled row may have hidden them for a
            // consultation of another type.
            holder.consultMedLongTv.setVisibility(View.VISIBLE);
            holder.consultHelpTv.setVisibility(View.VISIBLE);
        }else {
            holder.consultMedDetTv.setText(team.consultContent);
            holder.consultMedLongTv.setVisibility(View.GONE);
            holder.consultHelpTv.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Maps consultStatus to a hex colour string that Color.parseColor can read.
     */
    private String getStatusColor(String consultStatus) {
        String color = "#666666";
        if ("GOING".equals(consultStatus)) {
            color = "#f19928";
        }
        return color;
    }

    private void bindImages(ConsultPicAdapter.ViewHolder holder, int pos, List<SysAttachment> attachlist, Context context) {
        // A null attachlist clears the image grid.
        if(attachlist == null){
            holder.imgRv.setAdapter(null);
            return;
        }
        // A new layout manager and a new TeamImgItemAdapter are created on each bind, so the grid
        // always shows this row's attachlist in four columns.
        holder.imgRv.setLayoutManager(new GridLayoutManager(context,4));
        TeamImgItemAdapter adapter = new TeamImgItemAdapter(R.layout.team_item_img,attachlist);
        holder.imgRv.setAdapter(adapter);
    }

    /**
     * Its fields are filled by ConsultPicAdapter$ViewHolder$$ViewBinder when ButterKnife.bind runs
     * in the constructor.
     */
    static class ViewHolder {
        @BindView(R.id.consult_tpye_tv)
        TextView consultTpyeTv;
        @BindView(R.id.video_item_time_tv)
        TextView videoItemTimeTv;
        @BindView(R.id.video_staute_tv)
        TextView videoStauteTv;
        @BindView(R.id.reply_num_tv)
        TextView replyNumTv;
        @BindView(R.id.team_price_tv)
        TextView teamPriceTv;
        @BindView(R.id.img_rv)
        UntouchRecycleView imgRv;
        @BindView(R.id.consult_detail_ll)
        LinearLayout consultDetailLl;
        @BindView(R.id.consult_med_long_tv)
        TextView consultMedLongTv;
        @BindView(R.id.consult_med_det_tv)
        TextView consultMedDetTv;
        @BindView(R.id.consult_help_tv)
        TextView consultHelpTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
