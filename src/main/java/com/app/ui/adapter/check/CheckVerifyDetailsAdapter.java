/*
 * RecyclerView adapter for CheckDetailResult rows, built on BaseRecyclerViewAdapter.
 * onCreateHolder inflates item_check_verify_detail into a ViewHolder, and onCreateData passes each
 * bind to setViewData. setViewData fills in the code, the name with its unit and a styled result
 * string, then tints the row background by position.
 */
package com.app.ui.adapter.check;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.app.net.res.check.CheckDetailResult;
import com.app.ui.adapter.base.BaseRecyclerViewAdapter;
import com.gj.doctor.R;

public class CheckVerifyDetailsAdapter extends BaseRecyclerViewAdapter<CheckDetailResult, CheckVerifyDetailsAdapter.ViewHolder> {

    @Override
    protected CheckVerifyDetailsAdapter.ViewHolder onCreateHolder(ViewGroup parent, int position) {
      // Passing parent with attachToRoot false gives the view the parent's layout params without
      // adding it, since RecyclerView adds the view itself.
      View  view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_check_verify_detail, parent, false);
        return new CheckVerifyDetailsAdapter.ViewHolder(view);
    }

    @Override
    protected void onCreateData(CheckVerifyDetailsAdapter.ViewHolder holder, final int position) {
        setViewData(holder, position);
    }

    private void setViewData(CheckVerifyDetailsAdapter.ViewHolder holder, int position) {

       CheckDetailResult item = list.get(position);
        holder.noTv.setText(item.expCode);
        holder.projectTv.setText(item.expName+"\n"+item.expUnit);
        // Example: expResultNum "12", expResult "H" and consult "3-10" give "12H\n3-10". Red
        // covers [0, 3) and the 1.5x size covers [2, 3), so only expResult is enlarged.
        if(item.hasContext()){
            String  str = item.expResultNum+item.expResult+"\n"+item.consult;

            SpannableString spannableString  = new SpannableString(str);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#f15a4a")),0,(item.expResultNum+item.expResult).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);   // 通过Span加入相应的样式
            spannableString.setSpan(new RelativeSizeSpan(1.5f),item.expResultNum.length(),(item.expResultNum+item.expResult).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);   // 通过Span加入相应的样式
            holder.resultTv.setText(spannableString);
        }else{
            // Without expResult, grey starts right after expResultNum and runs to the end,
            // covering the newline and consult.
            String  str = item.expResultNum+"\n"+item.consult;
            SpannableString spannableString  = new SpannableString(str);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")),item.expResultNum.length(),str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);   // 通过Span加入相应的样式
            holder.resultTv.setText(spannableString);
        }
        final int color;
        // Even positions are white and odd ones a light tint, which stripes the rows. The colour
        // is set on every bind because holders are reused.
        if(position % 2 == 0){
            color = 0xffffffff;
        }else{
            color = 0xfff5faff;
        }
        holder.itemView.setBackgroundColor(color);
    }
    class ViewHolder extends BaseRecyclerViewAdapter.Hodler {


        @BindView(R.id.no_tv)
        TextView noTv;
        @BindView(R.id.project_tv)
        TextView projectTv;
        @BindView(R.id.result_tv)
        TextView resultTv;

        public ViewHolder(View itemView) {
            super(itemView);

        }

    }
}
