/*
 * Renders BookDocVo booking entries, for either a doctor or a department, into rows inflated from
 * item_doc_time_option. A ButterKnife-bound ViewHolder is cached in each row's tag. getItemView
 * reads the item at the position from the inherited items list and fills the name, the description
 * or hospital name, and the status text from getStatusText. It also fills the schedule time and
 * fee when slots remain. selectedPosition, set through setSelectedPosition, picks the one row that
 * shows line2V.
 */
package com.app.ui.adapter.registered;

import android.content.Context;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.net.res.order.BookDocVo;
import com.app.net.res.order.BookScheme;
import com.app.ui.adapter.base.AbstractBaseAdapter;
import com.app.utiles.image.ImageLoadingUtile;
import com.app.utiles.other.StringUtile;
import com.gj.doctor.R;

public class DocTimeOptionAdapter extends AbstractBaseAdapter<BookDocVo> {
    private Context context;
    private int selectedPosition;

    public DocTimeOptionAdapter(Context context) {
        super();
        this.context = context;
    }

    /**
     * Position 0 is stored as -1, which matches no row, so setSelectedPosition(0) hides line2V
     * everywhere while setSelectedPosition(3) shows it only on row 3. Until this is called the
     * field is 0, so row 0 shows it.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        if (position == 0) selectedPosition = -1;
    }

    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent) {
        DocTimeOptionAdapter.ViewHolder holder;
        // A new row is inflated only when there is no recycled view; a recycled row reuses the
        // holder stored in its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_doc_time_option, null);
            holder = new DocTimeOptionAdapter.ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (DocTimeOptionAdapter.ViewHolder) convertView.getTag();
        }

        // Visibility is set on every bind because a recycled row keeps whatever visibility it had
        // for its previous position.
        int visible = selectedPosition==position? View.VISIBLE:View.GONE;
        holder.line2V.setVisibility(visible);

        BookDocVo bean = items.get(position);
        String title = bean.docTitle;
        // A null title becomes empty, so only a non-empty title is combined with the doctor name
        // through buildSpanned; otherwise the plain name is shown.
        if (title == null) title= "";
        if (!TextUtils.isEmpty(title)) {
            Spanned result = StringUtile.buildSpanned(new String[]{bean.docName},
                    new String[]{title});
            holder.nameTv.setText(result);
        } else {
            holder.nameTv.setText(bean.docName);
        }
        String des = bean.docDescription;
        // An empty description is replaced by a fixed placeholder text before it is shown.
        if (TextUtils.isEmpty(des)) des = "暂未填写";
        // A null bookDocId selects the department case, which shows the hospital name instead of
        // the prefixed description.
        if (bean.bookDocId == null) {//科室预约
            holder.userGoodsTv.setText(bean.hosName);
        } else {//医生预约
            holder.userGoodsTv.setText("擅长：" + des);
        }

        //号源状态文本显示
        holder.userStateTv.setText(getStatusText(bean.schemeStatus));

        //号源时间文本显示
        BookScheme scheme = bean.getScheme();
        // With no unlocked slots (null or 0), the status text set just above is overwritten with
        // the full label and the time and fee block is hidden. Otherwise the fee is shown with
        // ".0" and the unit appended, so a bookFee printing as 20 shows as 20.0元.
        if(scheme.numUnlock == null || scheme.numUnlock == 0){
            holder.userStateTv.setText("已满");
            holder.userStateRl.setVisibility(View.GONE);
        }else{
            holder.userOtherTv.setText("");
            holder.userNumberTv.setText(scheme.getTime());
            holder.userPriceTv.setText(scheme.bookFee+".0"+"元");
            holder.userStateRl.setVisibility(View.VISIBLE);
        }
        holder.line1V.setVisibility(View.VISIBLE);
        // The fallback image depends on the same bookDocId test: a department icon when it is
        // null, a doctor head otherwise.
        int def = bean.bookDocId==null? R.mipmap.dept: R.mipmap.default_head_doc;
        ImageLoadingUtile.loadImage(context, bean.docAvatar, def, holder.userIv);
        return convertView;
    }

    /**
     * Maps the codes "0" to "4" to fixed labels. Calling equals on the literal means a null or
     * unknown status yields "" rather than throwing.
     */
    public String  getStatusText(String schemeStatus){
        String  text = "";
        if("0".equals(schemeStatus)) {
            text = "无";
        }else if("1".equals(schemeStatus)){
            text = "停诊";
        }else if("2".equals(schemeStatus)){
            text = "已满";
        }else if("3".equals(schemeStatus)){
            text = "即将";
        }else if("4".equals(schemeStatus)){
            text = "预约";
        }
        return text;
    }
    /**
     * Fields are filled by ButterKnife.bind in the constructor through the generated binder, which
     * requires every listed id to exist in the inflated layout.
     */
    static class ViewHolder {
        @BindView(R.id.user_iv)
        ImageView userIv;
        @BindView(R.id.user_other_tv)
        TextView userOtherTv;
        @BindView(R.id.user_state_tv)
        TextView userStateTv;
        @BindView(R.id.user_price_tv)
        TextView userPriceTv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.user_goods_tv)
        TextView userGoodsTv;
        @BindView(R.id.user_number_tv)
        TextView userNumberTv;
        @BindView(R.id.line_1_v)
        View line1V;
        @BindView(R.id.line_2_v)
        View line2V;
        @BindView(R.id.user_state_rl)
        RelativeLayout userStateRl;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
