/*
 * Renders TestItemBean test items as an expandable list. Each row has a header named by zUHEXMMC
 * and a content block with a nested BodyTestSubAdapter list of sub-results, an abnormal marker,
 * and checker and reviewer details from the first sub-result. expandItemId keeps at most one item
 * expanded. A header click toggles it, informs the registered OnSubItemClickListener and redraws
 * the whole list.
 */
package com.app.ui.adapter.report;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.net.res.report.BodyReortSubDetail;
import com.app.net.res.report.TestItemBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gj.doctor.R;

import java.util.List;

/**
 * 体检报告adapter
 */
public class BodyTestAdapter extends BaseQuickAdapter<TestItemBean> {
    /**
     * Holds the zUHEXMBM of the expanded item; null or "" means nothing is expanded.
     */
    public String expandItemId;

    public BodyTestAdapter(int layoutResId, List<TestItemBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TestItemBean item) {
        TextView reportNameTv = helper.getView(R.id.report_name_tv);
        // equals is called on the item's code, so every item needs a non-null zUHEXMBM.
        boolean isExpand = item.zUHEXMBM.equals(expandItemId);
        reportNameTv.setSelected(isExpand);
        reportNameTv.setText(item.zUHEXMMC);
        LinearLayout reportNameLayout = helper.getView(R.id.report_name_ll);
        // A new listener per bind captures this item, so recycled rows report the item they
        // currently show.
        reportNameLayout.setOnClickListener(new OnitemClickListener(item));
        LinearLayout reportItemContent = helper.getView(R.id.report_item_content_rl);
        // The content block is visible only for the expanded item.
        reportItemContent.setVisibility(isExpand ? View.VISIBLE : View.GONE);
        RecyclerView subSubRv = helper.getView(R.id.sub_sub_rv);
        // The nested list gets a new layout manager and adapter on every bind, even while the row
        // is collapsed.
        subSubRv.setLayoutManager(new LinearLayoutManager(mContext));
        BodyTestSubAdapter adapter = new BodyTestSubAdapter(R.layout.check_double_sub_item, item.list);
        subSubRv.setAdapter(adapter);

        boolean isUnnormal = false;
        // Abnormal means any sub-result with a non-empty yICHANGTS other than "2"; for example "1"
        // sets the marker, while "2" or "" do not.
        for(BodyReortSubDetail sub: item.list){
            if(!TextUtils.isEmpty(sub.yICHANGTS) && !"2".equals(sub.yICHANGTS)){
                isUnnormal = true;
                break;
            }
        }
        helper.setVisible(R.id.unnomal_tv, isUnnormal);
        // item.list must contain at least one sub-result, or get(0) throws.
        BodyReortSubDetail sub = item.list.get(0);
        helper.setText(R.id.sub_checkdoc_tv, sub.jIANCHAYS);
        String checkDator = sub.getCheckDate();
        helper.setText(R.id.sub_checktime_tv, checkDator);
        // The reviewer and review date are hidden together when sHENHEYS is empty, and shown and
        // filled together otherwise.
        if(TextUtils.isEmpty(sub.sHENHEYS)){
            helper.setVisible(R.id.sub_reportdoc_tv, false);
            helper.setVisible(R.id.sub_reportime_tv, false);
        }else{
            helper.setVisible(R.id.sub_reportdoc_tv, true);
            helper.setVisible(R.id.sub_reportime_tv, true);
            helper.setText(R.id.sub_reportdoc_tv, sub.sHENHEYS);
            helper.setText(R.id.sub_reportime_tv, sub.sHENHERQ);
        }
    }

    class OnitemClickListener implements View.OnClickListener{
        TestItemBean item;
        public OnitemClickListener(TestItemBean item){
            this.item = item;
        }
        @Override
        public void onClick(View v) {
            // Toggles: clicking the expanded item collapses it, and any other click makes that
            // item the only expanded one. The listener gets the clicked item either way before the
            // redraw.
            if(v.getId() == R.id.report_name_ll){
                if(item.zUHEXMBM.equals(expandItemId))
                    expandItemId = "";
                else
                    expandItemId = item.zUHEXMBM;
                if (onSubItemClickListener!=null){
                    onSubItemClickListener.onSubItemClick(item);
                }
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Receives the item whose header was clicked, on both expanding and collapsing.
     */
    public interface OnSubItemClickListener{
        /**
         * @param testItemBean 当前点击的检查项
         */
        public void onSubItemClick(TestItemBean testItemBean);
    }

    /**
     * The listener may stay unset; clicks then only toggle expansion.
     */
    public void setOnSubItemClickListener(OnSubItemClickListener onSubItemClickListener){
        this.onSubItemClickListener = onSubItemClickListener;
    }
    OnSubItemClickListener onSubItemClickListener;

    /**
     * 检验详细项{@link com.app.net.res.report.BodyReortSubDetail}适配器
     */
    public class BodyTestSubAdapter extends BaseQuickAdapter<BodyReortSubDetail>{

        public BodyTestSubAdapter(int layoutResId, List<BodyReortSubDetail> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, BodyReortSubDetail item) {

            // Row numbers are 1-based, so the first sub-result is labelled "1".
            helper.setText(R.id.index_tv, getViewHolderPosition(helper) + 1 + "");
            helper.setText(R.id.item_content_tv,  item.zUHEXMMC);
            TextView itemValueTv = helper.getView(R.id.item_value_tv);
            // The same abnormal rule as the parent marker, applied to one value to set its
            // selected state.
            boolean isUnnormal = !TextUtils.isEmpty(item.yICHANGTS) && !"2".equals(item.yICHANGTS);
            itemValueTv.setSelected(isUnnormal);
            helper.setText(R.id.item_value_tv, item.getValue());
            helper.setText(R.id.report_level_tv, item.jILIANGDW);
            helper.setText(R.id.report_recommad_tv, item.cANKAOXX);
        }
    }
}
