/*
 * Shows promotion records grouped by month. Each outer row has a month heading, a colored count
 * line and a nested vertical list, and PromotionRecordAdapter binds the rows of that nested list.
 * onCreateData reads the group at the position from the base adapter's list and formats its
 * heading and count. It then passes the group's record list to the row's holder, which swaps the
 * data of the nested adapter that holder owns. The context passed to the constructor is used both
 * to inflate rows and to build each nested list's layout manager.
 */
package com.app.ui.adapter.promotion;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.net.res.promotion.PromoteRecordVo;
import com.app.net.res.promotion.RootPromoteRecordVo;
import com.app.ui.adapter.base.BaseRecyclerViewAdapter;
import com.app.utiles.other.EmptyUtils;
import com.app.utiles.other.StringUtile;
import com.gj.doctor.R;

import java.util.ArrayList;
import java.util.List;

public class PromotionRecordRootAdapter extends BaseRecyclerViewAdapter<RootPromoteRecordVo, PromotionRecordRootAdapter.ViewHolder> {

    private Context context;

    public PromotionRecordRootAdapter(Context context) {
        this.context = context;
    }

    @Override
    protected ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_promotion_record_root, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    protected void onCreateData(ViewHolder holder, int position) {
        super.onCreateData(holder, position);
        RootPromoteRecordVo recordVo = list.get(position);

        // recordDate must contain at least one "-". A value "A-B" becomes "A年B月", built from the
        // first two parts. A value without "-" leaves dates with one element, so dates[1] throws.
        String[] dates = recordVo.recordDate.split("-");

        holder.timeTv.setText(dates[0] + "年" + dates[1] + "月");

        // The three colors pair with the three text parts in order, so "共", the count and "人" each
        // get their own color, with the count in the middle one.
        Spanned span = StringUtile.getColorSpanned(new String[]{"#333333","#1A96D5","#333333"}, new String[]{"共", recordVo.count, "人"});

        holder.numTv.setText(span);

        holder.setRecords(recordVo.promoteRecordVOList);
    }

    /**
     * The class is not static, so it can reach the adapter's context when it builds the nested
     * list's layout manager.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView timeTv;
        private TextView numTv;
        private RecyclerView recyclerView;
        /**
         * Each holder creates its nested adapter once. Rebinding the holder to another month only
         * replaces that adapter's data.
         */
        private PromotionRecordAdapter recordAdapter = new PromotionRecordAdapter();

        protected ViewHolder(View itemView) {
            super(itemView);

            timeTv = (TextView) itemView.findViewById(R.id.promotion_time_tv);
            numTv = (TextView) itemView.findViewById(R.id.promotion_num_tv);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.recycler_view);

            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setAdapter(recordAdapter);
        }


        /**
         * A null or empty list gives the nested adapter an empty list, so it shows no rows.
         */
        public void setRecords(List<PromoteRecordVo> records) {

            if (EmptyUtils.isEmpty(records)) {
                recordAdapter.setNewData(new ArrayList<PromoteRecordVo>());
                return;
            }


            recordAdapter.setNewData(records);
        }
    }
}
