/*
 * Renders system messages as chat-style rows under a fixed sender name, reusing each row's holder
 * through the view tag. Every bind first hides the optional content views and then reveals only
 * the one that matches the message type. TEXT messages show their body as text, and IMAGE messages
 * load their body as an image through the activity. The last row also shows a spacer view.
 */
package com.app.ui.adapter.hos;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.net.res.other.SysMessagebox;
import com.app.ui.activity.hos.HosHelperActivity;
import com.app.ui.adapter.base.AbstractBaseAdapter;
import com.app.utiles.image.ImageLoadingUtile;
import com.gj.doctor.R;

public class HosHelperAdapter extends AbstractBaseAdapter<SysMessagebox> {

    private HosHelperActivity activity;

    public HosHelperAdapter(HosHelperActivity activity) {
        this.activity = activity;
    }

    @Override
    protected View getItemView(int i, View view, ViewGroup viewGroup) {
        View convertView = view;
        ViewHolder holder;
        // A new row looks up its child views once and keeps them in the holder stored as its tag;
        // a recycled row reads the holder back from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_hos_helper, null);
            holder.headIv = (ImageView) convertView.findViewById(R.id.item_hend_iv);
            holder.nameTv = (TextView) convertView.findViewById(R.id.name_tv);
            holder.msgContentTv = (TextView) convertView.findViewById(R.id.item_msg_content_tv);
            holder.articleLl = (LinearLayout) convertView.findViewById(R.id.item_article_ll);
            holder.articleTv = (TextView) convertView.findViewById(R.id.item_article_tv);
            holder.voiceIv = (ImageView) convertView.findViewById(R.id.item_voice_tv);
            holder.msgIv = (ImageView) convertView.findViewById(R.id.item_msg_iv);
            holder.emptyView = convertView.findViewById(R.id.empty_view);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Recycled rows keep the visibility left by their previous message, so all content views
        // are reset to GONE before the type checks; a message that is neither TEXT nor IMAGE
        // leaves only the name shown.
        holder.msgContentTv.setVisibility(View.GONE);
        holder.articleLl.setVisibility(View.GONE);
        holder.articleTv.setVisibility(View.GONE);
        holder.voiceIv.setVisibility(View.GONE);
        holder.msgIv.setVisibility(View.GONE);

        // Only the final position shows the spacer; with a single message, position 0 is also the
        // last and gets it.
        if (i == getCount() - 1) {
            holder.emptyView.setVisibility(View.VISIBLE);
        } else {
            holder.emptyView.setVisibility(View.GONE);
        }
        holder.nameTv.setText("平台小助手");
        SysMessagebox messageVo = items.get(i);
        if (messageVo.getMsgType().equals("TEXT")) {
            holder.msgContentTv.setVisibility(View.VISIBLE);
            holder.msgContentTv.setText(messageVo.messageBody);
        }
        // This is a separate if rather than an else, so both checks run, though one type string
        // can match only one of them.
        if (messageVo.getMsgType().equals("IMAGE")) {
            holder.msgIv.setVisibility(View.VISIBLE);
            ImageLoadingUtile.loadImage(activity, messageVo.messageBody, 0, holder.msgIv);
        }
        return convertView;
    }

    public class ViewHolder {
        ImageView headIv;
        TextView nameTv;
        TextView msgContentTv;
        LinearLayout articleLl;
        TextView articleTv;
        ImageView voiceIv;
        ImageView msgIv;
        View emptyView;
    }
}
