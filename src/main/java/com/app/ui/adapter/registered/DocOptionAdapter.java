/*
 * Lists doctors for booking, showing a name, an avatar, a schedule-status word, and either a title
 * with a description or a hospital name. An item counts as scheduled when its bookDocId is
 * non-null. That choice decides the title's visibility, the second text line and the default
 * avatar. The status code becomes a word and a color through getStatusText and getStatusColor, and
 * a line view marks the row at selectedPosition.
 */
package com.app.ui.adapter.registered;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.net.res.order.BookDocVo;
import com.app.ui.adapter.base.AbstractBaseAdapter;
import com.app.utiles.image.ImageLoadingUtile;
import com.gj.doctor.R;

public class DocOptionAdapter extends AbstractBaseAdapter<BookDocVo> {

    private Context context;
    private int selectedPosition; //选中的位置


    public DocOptionAdapter(Context context) {
        this.context = context;
    }


    public void setSelectedPosition(int selectedPosition) {
        // Position 0 is stored as -1, which matches no row, so the first row never shows the
        // selection line; any other value is kept as given.
        this.selectedPosition = selectedPosition == 0 ? -1 : selectedPosition;
    }

    @Override
    protected View getItemView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_doc_option, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // line2V shows only on the selected row. Both states are set because rows reuse views.
        int lineShow = selectedPosition == position ? View.VISIBLE : View.GONE;

        holder.line2V.setVisibility(lineShow);

        BookDocVo docVo = items.get(position);

        holder.nameTv.setText(docVo.docName);

        // A non-null bookDocId shows the title, puts docDescription in the second line and uses
        // the doctor default head image. A null bookDocId hides the title, shows hosName there and
        // falls back to the dept image.
        boolean isSchedule = docVo.bookDocId != null;
        if (isSchedule) {
            holder.titleTv.setVisibility(View.VISIBLE);
            holder.titleTv.setText(docVo.docTitle);
            holder.userHosTv.setText(docVo.docDescription);
        } else {
            holder.titleTv.setVisibility(View.GONE);
            holder.userHosTv.setText(docVo.hosName);
        }


        // These are set on every bind, so a reused view shows the same goods and line state in all
        // rows.
        holder.userGoodsTv.setVisibility(View.GONE);
        holder.line1V.setVisibility(View.VISIBLE);


        holder.userOtherTv.setText(getStatusText(docVo.schemeStatus));
        holder.userOtherTv.setTextColor(getStatusColor(docVo.schemeStatus));


        int defaultRes = isSchedule ? R.mipmap.default_head_doc : R.mipmap.dept;

        // defaultRes is the image shown when docAvatar cannot be loaded.
        ImageLoadingUtile.loadImage(context, docVo.docAvatar, defaultRes, holder.userIv);

        return convertView;
    }


    /**
     * 号源(0-无 1-停诊 2-满 3-即将 4-预约)
     */
    public String getStatusText(String status) {

        // A null or unknown code matches none of the checks and returns the empty string. The
        // codes are distinct, so at most one check changes the text.
        String statusText = "";
        if ("0".equals(status)) {
            statusText = "无";
        }

        if ("1".equals(status)) {
            statusText = "停诊";
        }

        if ("2".equals(status)) {
            statusText = "已满";
        }

        if ("3".equals(status)) {
            statusText = "即将";
        }

        if ("4".equals(status)) {
            statusText = "预约";
        }
        return statusText;
    }

    public int getStatusColor(String status) {
        // Code "2" gives gray 0xFF999999; every other code, null included, gives teal 0xFF2AB6B3.
        boolean gray = "2".equals(status);//灰色
        boolean red = !gray && false;//红色
        return gray ? 0xFF999999 : red ? 0xFFFF0000 : 0xFF2AB6B3;
    }


    static class ViewHolder {
        @BindView(R.id.user_iv)
        ImageView userIv;
        @BindView(R.id.user_other_tv)
        TextView userOtherTv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.user_hos_tv)
        TextView userHosTv;
        @BindView(R.id.user_goods_tv)
        TextView userGoodsTv;
        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.line_1_v)
        View line1V;
        @BindView(R.id.line_2_v)
        View line2V;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
