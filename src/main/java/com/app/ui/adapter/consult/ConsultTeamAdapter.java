/*
 * Renders team and doctor consultation items as list rows, where bindItem fills each row's widgets
 * from one ConsultInfo and uses the Context given at construction for image loading. getItemView
 * only inflates or reuses a row and then delegates to bindItem. bindItem sets both states of every
 * widget whose visibility it changes, so reused rows show no leftovers. Tapping a TEAMPIC row
 * opens its detail screen, marks the item read and refreshes the list. updatePushStatus flips the
 * push flag of the item whose service id matches, and both of these write into the shared item
 * list, so the changes stay for later binds.
 */
package com.app.ui.adapter.consult;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.net.res.consult.ConsultInfo;
import com.app.net.res.doc.ChatArticle;
import com.app.ui.activity.team.ConsultTeamDetailActivity;
import com.app.ui.adapter.base.AbstractBaseAdapter;
import com.app.utiles.image.ImageLoadingUtile;
import com.app.utiles.other.ActivityUtile;
import com.app.utiles.other.Json;
import com.app.utiles.other.StringUtile;
import com.gj.doctor.R;

public class ConsultTeamAdapter extends AbstractBaseAdapter<ConsultInfo> {

    public Context context;

    public ConsultTeamAdapter(Context context) {
        this.context = context;
    }

    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.team_list_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        bindItem(viewHolder, position);

        return convertView;
    }

    public void bindItem(ViewHolder viewHolder, int position) {
        ConsultInfo consultInfo = items.get(position);
        // The listener keeps only the index and reads items at click time, so it acts on whatever
        // item holds that position when tapped.
        viewHolder.itemView.setOnClickListener(new Click(position));
        // With name A, gender text G and age 30, this yields "A G 30岁".
        String typeStr = consultInfo.consulterName + " " + consultInfo.getConsulterGender()
                + " " + consultInfo.consulterAge + "岁";
        viewHolder.consultPatTv.setText(TextUtils.isEmpty(consultInfo.getIllnessName()) ? "" : consultInfo.getIllnessName());
        viewHolder.consultPatTv.setVisibility(TextUtils.isEmpty(consultInfo.getIllnessName()) ? View.GONE : View.VISIBLE);
        viewHolder.consultTypeTv.setText(typeStr);
        viewHolder.teamNameTv.setText("来自" + consultInfo.teamName);
        // The price and status text set here are defaults: when serveBaseInfo is present, the
        // block below overwrites both texts, while the colour chosen for the status line stays.
        viewHolder.teamPriceTv.setText("￥" + consultInfo.consultFee);

        // Read items hide the unread indicator, and Click sets haveRead for TEAMPIC items.
        viewHolder.replyNumTv.setVisibility(consultInfo.haveRead ? View.GONE : View.VISIBLE);
        viewHolder.docReplyNameTv.setText(TextUtils.isEmpty(consultInfo.consultStatusDescription) ? "暂无医生回答" : consultInfo.consultStatusDescription);
        String docReplyColor = TextUtils.isEmpty(consultInfo.consultStatusDescription) ? "#999999" : "#1A96D5";
        viewHolder.docReplyNameTv.setTextColor(Color.parseColor(docReplyColor));

        // A true pushStatus hides the icon and false shows push_dnd_icon; updatePushStatus changes
        // this flag.
        if (consultInfo.pushStatus) {
            viewHolder.pushIconIv.setVisibility(View.GONE);
        } else {
            viewHolder.pushIconIv.setVisibility(View.VISIBLE);
            viewHolder.pushIconIv.setImageResource(R.mipmap.push_dnd_icon);
        }

        // TEAMPIC and DOCPIC items get three labelled lines. Every other type shows the bare
        // content and hides the duration and help lines, which a recycled row may still have
        // visible.
        if (consultInfo.consultType.equals("TEAMPIC") || consultInfo.consultType.equals("DOCPIC")) {
            viewHolder.consultMedLongTv.setText("患病时长: " + (TextUtils.isEmpty(consultInfo.illnessTime) ? "" : consultInfo.illnessTime));
            viewHolder.consultMedDetTv.setText("病情主诉: " + consultInfo.consultContent);
            viewHolder.consultHelpTv.setText("希望获得的帮助: " + (TextUtils.isEmpty(consultInfo.expectedHelpContent) ? "" : consultInfo.expectedHelpContent));
            viewHolder.consultMedLongTv.setVisibility(View.VISIBLE);
            viewHolder.consultHelpTv.setVisibility(View.VISIBLE);
        } else {
            viewHolder.consultMedDetTv.setText(consultInfo.consultContent);
            viewHolder.consultMedLongTv.setVisibility(View.GONE);
            viewHolder.consultHelpTv.setVisibility(View.GONE);
        }

        if (consultInfo.serveBaseInfo != null) {
            viewHolder.docReplyNameTv.setText(consultInfo.serveBaseInfo.serveName);
            viewHolder.teamPriceTv.setText("￥" + consultInfo.serveBaseInfo.getPrice() + "/" + consultInfo.serveBaseInfo.getTime());

            ImageLoadingUtile.loadImageOnly(context, consultInfo.serveBaseInfo.serveIcon, viewHolder.serveIconIv);
            viewHolder.serveIconIv.setVisibility(View.VISIBLE);

            // The hint is built from three coloured pieces with only the minutes value in red: a
            // value X gives 请在X内处理申请 with only X in red.
            if (!TextUtils.isEmpty(consultInfo.cancelTeamConsultServeMinutes)) {
                Spanned spanToCancelTime = StringUtile.buildColorText(new String[]{"#333333", "#ff0000", "#333333"}, new String[]{"请在", consultInfo.cancelTeamConsultServeMinutes, "内处理申请"});
                viewHolder.cancelTimeHintTv.setText(spanToCancelTime);
                viewHolder.cancelTimeHintTv.setVisibility(View.VISIBLE);
            } else {
                viewHolder.cancelTimeHintTv.setVisibility(View.GONE);
            }
        } else {
            viewHolder.serveIconIv.setVisibility(View.GONE);
            viewHolder.cancelTimeHintTv.setVisibility(View.GONE);
        }

        // An empty lastReplierType hides the whole last-reply row. Otherwise the row shows the
        // replier's name, the text from getLastReplyText in grey and a round avatar that falls
        // back to default_head_doc.
        if (TextUtils.isEmpty(consultInfo.lastReplierType)) {
            viewHolder.docLl.setVisibility(View.GONE);
        } else {
            viewHolder.docLl.setVisibility(View.VISIBLE);
            String str = consultInfo.getLastName() + ": " + getLastReplyText(consultInfo);
            viewHolder.docReplyTv.setText(str);
            viewHolder.docReplyTv.setTextColor(Color.parseColor("#999999"));
            ImageLoadingUtile.loadCircleImage(context, consultInfo.getLastAvatar(), R.drawable.default_head_doc, viewHolder.docIconIv);
        }
    }

    /**
     * Empty or null content gives an empty string. Content with a { and a } anywhere, in any
     * order, is parsed as ChatArticle JSON: a result titled T gives 文章《T》, and a null result falls
     * back to the raw text. Anything else is returned unchanged.
     */
    public String getLastReplyText(ConsultInfo consultInfo) {
        String replyStr = "";
        if (TextUtils.isEmpty(consultInfo.lastReplyContent)) {
            return replyStr;
        }

        // 含有 JSON 的回复视为分享的文章
        boolean hasOpenBrace = consultInfo.lastReplyContent.contains("{");
        boolean hasCloseBrace = consultInfo.lastReplyContent.contains("}");
        if (hasOpenBrace && hasCloseBrace) {
            ChatArticle chatArticle = Json.fromJson(consultInfo.lastReplyContent, ChatArticle.class);
            replyStr = chatArticle == null ? consultInfo.lastReplyContent : "文章《" + chatArticle.title + "》";
        } else {
            replyStr = consultInfo.lastReplyContent;
        }
        return replyStr;
    }


    /**
     * Only TEAMPIC items respond; taps on DOCPIC or other types do nothing.
     */
    class Click implements View.OnClickListener {
        private int position;

        public Click(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            ConsultInfo consultInfo = items.get(position);
            if ("TEAMPIC".equals(consultInfo.consultType)) {
                ActivityUtile.startActivityClearTopNewTask(ConsultTeamDetailActivity.class, consultInfo.consultId);
                // Marking the item read and refreshing makes the next bind hide replyNumTv for
                // this item.
                consultInfo.haveRead = true;
                ConsultTeamAdapter.this.notifyDataSetChanged();
            }
        }
    }

    /**
     * Extends RecyclerView.ViewHolder, whose constructor takes the row view, yet this adapter
     * keeps it in the row's tag like a plain holder; its own itemView field hides the inherited
     * one.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_view)
        LinearLayout itemView;
        @BindView(R.id.consult_pat_tv)
        TextView consultPatTv;
        @BindView(R.id.push_icon_iv)
        ImageView pushIconIv;
        @BindView(R.id.team_name_tv)
        TextView teamNameTv;
        @BindView(R.id.consult_type_tv)
        TextView consultTypeTv;
        @BindView(R.id.consult_med_long_tv)
        TextView consultMedLongTv;
        @BindView(R.id.consult_med_det_tv)
        TextView consultMedDetTv;
        @BindView(R.id.consult_help_tv)
        TextView consultHelpTv;
        @BindView(R.id.doc_reply_name_tv)
        TextView docReplyNameTv;
        @BindView(R.id.team_price_tv)
        TextView teamPriceTv;
        @BindView(R.id.serve_icon_iv)
        ImageView serveIconIv;
        @BindView(R.id.cancel_time_hint_tv)
        TextView cancelTimeHintTv;
        @BindView(R.id.consult_detail_ll)
        LinearLayout consultDetailLl;
        @BindView(R.id.reply_num_tv)
        TextView replyNumTv;
        @BindView(R.id.doc_icon_iv)
        ImageView docIconIv;
        @BindView(R.id.doc_reply_tv)
        TextView docReplyTv;
        @BindView(R.id.doc_ll)
        LinearLayout docLl;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    public void updatePushStatus(String id, boolean pushStatus) {
        // Scans items in order and skips entries for which hasServrBaseInfo is false before
        // comparing ids. It updates only the first match, then refreshes and stops; with no match,
        // nothing changes and no refresh happens.
        for (int i = 0; i < getItems().size(); i++) {
            ConsultInfo consultInfo = (ConsultInfo) getItems().get(i);
            if (consultInfo.hasServrBaseInfo() && consultInfo.serveBaseInfo.id.equals(id)) {
                consultInfo.pushStatus = pushStatus;
                notifyDataSetChanged();
                return;
            }
        }
    }
}
