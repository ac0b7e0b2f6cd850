/*
 * Binds service cards from CardServiceBean: an icon loaded through the blurred-image loader, a
 * name tinted by the bean's own colour string, and a price line shown only for open services.
 */
package com.app.ui.adapter.doc;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.net.res.doc.CardServiceBean;
import com.app.utiles.image.ImageLoadingUtile;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gj.doctor.R;

import java.util.List;

public class CardServiceAdapter extends BaseQuickAdapter<CardServiceBean> {

    public CardServiceAdapter(List<CardServiceBean> data) {
        super(R.layout.card_sevivce_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CardServiceBean item) {
        ImageView icon = helper.getView(R.id.service_icon_iv);
        ImageLoadingUtile.loadBlurredImage(mContext,"", item.serviceIcon, icon);

        TextView name = helper.getView(R.id.service_name_tv);
        name.setText(item.serviceName);
        // parseColor throws IllegalArgumentException if textColor is not a valid colour string.
        name.setTextColor(Color.parseColor(item.textColor));

        TextView price = helper.getView(R.id.service_price_tv);
        if (item.isOpen) {
            price.setVisibility(View.VISIBLE);
            Integer num = item.consultCanReplyNumber;
            // A reply count of -1 or a non-team-only service shows the bare price; otherwise the
            // count is appended, e.g. price "30" with 5 gives "30/5条".
            if (num==-1 || !item.isOnlyTeam()) {
                price.setText(item.price);
            }else {
                price.setText(item.price+"/"+num+"条");
            }
        }else {
            // INVISIBLE rather than GONE, so closed services keep the price line's space and cards
            // stay aligned.
            price.setVisibility(View.INVISIBLE);
        }

    }
}
