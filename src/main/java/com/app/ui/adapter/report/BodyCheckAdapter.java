/*
 * Renders TestItemBean check items as an expandable list. Each row has a clickable header and,
 * when expanded, one of two content blocks. An item whose jIEKOULB is empty is drawn as a group,
 * with a nested BodyTestSubAdapter list of its sub-results and an abnormal marker. Any other item
 * shows its first sub-result as a single result. expandItemId keeps at most one item expanded; a
 * header click toggles it, informs the registered listener and redraws the whole list.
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
public class BodyCheckAdapter extends BaseQuickAdapter<TestItemBean> {
    /**
     * Holds the zUHEXMBM of the expanded item; null or "" matches no item, so nothing is expanded.
     */
    public String expandItemId;

    public BodyCheckAdapter(int layoutResId, List<TestItemBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TestItemBean item) {
        TextView reportNameTv = helper.getView(R.id.report_name_tv);
        // equals is called on the item's code, so zUHEXMBM must be non-null for every item.
        boolean isExpand = item.zUHEXMBM.equals(expandItemId);
        reportNameTv.setSelected(isExpand);
        reportNameTv.setText(item.kESHIMC);
        LinearLayout reportNameLayout = helper.getView(R.id.report_name_ll);
        // A new listener is attached on each bind, capturing this item, so a recycled row reports
        // the item it currently shows.
        reportNameLayout.setOnClickListener(new OnitemClickListener(item));
        //如果类别为空，表示双重检查
        int checkRl;
        // The group or single case decides which of the two content containers is used for this
        // row.
        boolean isDouble = TextUtils.isEmpty(item.jIEKOULB);
        if(isDouble){
            checkRl = R.id.report_item_content_rl1;
        }else{
            checkRl = R.id.report_item_content_rl;
        }

        //必须把另外一个隐藏 RelativeLayout 类型高度会覆盖
        helper.setVisible(!isDouble?R.id.report_item_content_rl1:R.id.report_item_content_rl, false);
        LinearLayout reportItemContent = helper.getView(checkRl);
        // The chosen container is shown only while this item is the expanded one.
        reportItemContent.setVisibility(isExpand ? View.VISIBLE : View.GONE);

        if(isDouble){//双重检查,有多个子项
            // In the group case the header is always visible.
            helper.setVisible(R.id.report_name_ll, true);

            RecyclerView subSubRv = helper.getView(R.id.sub_sub_rv);
            // A fresh layout manager and sub-adapter are set on every bind, so each redraw
            // rebuilds the nested list even for collapsed rows.
            subSubRv.setLayoutManager(new LinearLayoutManager(mContext));
            BodyTestSubAdapter bodyTestSubAdapter = new BodyTestSubAdapter(R.layout.check_double_sub_item, item.list);
            subSubRv.setAdapter(bodyTestSubAdapter);

            // The group is abnormal if any sub-result has a non-empty yICHANGTS other than "2".
            // For example, values "2", "" and "1" mark it abnormal because of "1", while all "2"
            // or all empty hide the marker.
            boolean isUnnormal = false;
            for(BodyReortSubDetail sub: item.list){
                if(!TextUtils.isEmpty(sub.yICHANGTS) && !"2".equals(sub.yICHANGTS)){
                    isUnnormal = true;
                    break;
                }
            }
            helper.setVisible(R.id.unnomal_tv, isUnnormal);
            // The first sub-result supplies the checker, date and reviewer, so item.list must hold
            // at least one entry or get(0) throws.
            BodyReortSubDetail sub = item.list.get(0);
            helper.setText(R.id.sub_checkdoc_tv, sub.jIANCHAYS);
            String checkDator = sub.getCheckDate();
            helper.setText(R.id.sub_checktime_tv1, checkDator);
            // Reviewer name and review date are shown or hidden together, depending only on
            // whether sHENHEYS is empty.
            if(TextUtils.isEmpty(sub.sHENHEYS)){
                helper.setVisible(R.id.sub_reportdoc_tv, false);
                helper.setVisible(R.id.sub_reportime_tv, false);
            }else{
                helper.setVisible(R.id.sub_reportdoc_tv, true);
                helper.setVisible(R.id.sub_reportime_tv, true);
                helper.setText(R.id.sub_reportdoc_tv, sub.sHENHEYS);
                helper.setText(R.id.sub_reportime_tv, sub.sHENHERQ);
            }
            // Returning here keeps the single-result fields below untouched for groups.
            return;
        }

        // In the single case the header is hidden when zUHEXMMC is empty, and a hidden header
        // cannot be clicked to expand the row.
        helper.setVisible(R.id.report_name_ll, !TextUtils.isEmpty(item.zUHEXMMC));
        helper.setText(R.id.item_name_tv, item.zUHEXMMC);
        // As in the group case, item.list must not be empty.
        BodyReortSubDetail sub = item.list.get(0);
        helper.setText(R.id.check_result_tv, sub.getCheckResult());
        helper.setText(R.id.check_result_der_tv, sub.jIELUN);
        helper.setText(R.id.sub_checkdoc_tv1, sub.jIANCHAYS);
        String checkDator = sub.getCheckDate();
        helper.setText(R.id.sub_checktime_tv, checkDator);
    }

    class OnitemClickListener implements View.OnClickListener{
        TestItemBean item;
        public OnitemClickListener(TestItemBean item){
            this.item = item;
        }
        @Override
        public void onClick(View v) {
            // Clicking the expanded item collapses it to ""; clicking any other item makes it the
            // only expanded one. For example, with A expanded, clicking B collapses A and expands
            // B. The listener receives the clicked item in both cases, before the list is redrawn.
            if(v.getId() == R.id.report_name_ll){
                if(item.zUHEXMBM.equals(expandItemId))
                    expandItemId = "";
                else
                    expandItemId = item.zUHEXMBM;
                if (onCheckItemClickListener!=null){
                    onCheckItemClickListener.onCheckItemClick(item);
                }
                notifyDataSetChanged();
            }
        }
    }

    //检查项点击事件
    public interface OnCheckItemClickListener{
        /**
         * @param testItemBean 当前点击的检查项
         */
        void onCheckItemClick(TestItemBean testItemBean);
    }

    /**
     * Takes an OnCheckItemClickListener despite its name; it may stay unset, in which case clicks
     * still toggle expansion.
     */
    public void setOnSubItemClickListener(OnCheckItemClickListener onCheckItemClickListener){
        this.onCheckItemClickListener = onCheckItemClickListener;
    }
    /**
     * Read by the click handler, which checks it for null before each call.
     */
    OnCheckItemClickListener onCheckItemClickListener;

    /**
     * 检验详细项{@link com.app.net.res.report.BodyReortSubDetail}适配器
     */
    public class BodyTestSubAdapter extends BaseQuickAdapter<BodyReortSubDetail>{

        public BodyTestSubAdapter(int layoutResId, List<BodyReortSubDetail> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, BodyReortSubDetail item) {

            // The index is 1-based, so the first sub-result shows "1".
            helper.setText(R.id.index_tv, getViewHolderPosition(helper) + 1 + "");
            helper.setText(R.id.item_content_tv,  item.zUHEXMMC);
            TextView itemValueTv = helper.getView(R.id.item_value_tv);
            // Same abnormal rule as the group marker; the selected state lets the value view's
            // styling flag this single value.
            boolean isUnnormal = !TextUtils.isEmpty(item.yICHANGTS) && !"2".equals(item.yICHANGTS);
            itemValueTv.setSelected(isUnnormal);
            helper.setText(R.id.item_value_tv, item.getValue());
            helper.setText(R.id.report_level_tv, item.jILIANGDW);
            helper.setText(R.id.report_recommad_tv, item.cANKAOXX);
        }
    }
}
