package com.app.ui.adapter.main;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.net.res.other.SysMessagebox;
import com.app.ui.adapter.base.AbstractBaseAdapter;
import com.app.ui.getui.PushVo;
import com.app.utiles.image.ImageLoadingUtile;
import com.app.utiles.other.Json;
import com.gj.doctor.R;

/**
 * ListView adapter for the same home_item layout that HomeAdapter uses.
 */
public class HomeAdpter extends AbstractBaseAdapter<SysMessagebox> {
    @Override
    protected View getItemView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.home_item, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        SysMessagebox vo = items.get(i);
        holder.titleTv.setText(vo.messageTitle);
        // messageBody must be non-null here; it is trimmed before display.
        holder.msgTv.setText(vo.messageBody.trim());
        // messageJson must parse to a PushVo, because the result is dereferenced right away.
        PushVo pushVo = Json.fromJson(vo.messageJson, PushVo.class);
        String vType = pushVo.consultType;
        // A missing consult type is shown with the CHAT icon.
        if (TextUtils.isEmpty(vType)) {
            vType = "CHAT";
        }
        ImageLoadingUtile.loadCircleImage(viewGroup.getContext(), "", getImageRes(vType), holder.iv);
        // Set both ways, so a recycled row never keeps the previous message's unread dot.
        holder.pointTv.setVisibility(vo.isread ? View.GONE : View.VISIBLE);
        return view;
    }

    /**
     * Same mapping as HomeAdapter.pickImager. Unknown types fall back to the default doctor head,
     * and a null type throws.
     */
    public int getImageRes(String type) {
        int iconRes = R.mipmap.default_head_doc;
        switch (type) {
            case "PIC":
                iconRes = R.drawable.pic;
                break;
            case "VIDEO":
                iconRes = R.drawable.video;
                break;
            case "DOCPIC":
                iconRes = R.drawable.docpic;
                break;
            case "DOCVIDEO":
                iconRes = R.drawable.video;
                break;
            case "CHAT":
                iconRes = R.drawable.doc_green;
                break;
        }
        return iconRes;
    }

    static class ViewHolder {
        @BindView(R.id.home_head_iv)
        ImageView iv;
        @BindView(R.id.home_type_tv)
        TextView titleTv;
        @BindView(R.id.home_content_tv)
        TextView msgTv;
        @BindView(R.id.no_read_msg_tv)
        TextView pointTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
