/*
 * Shows a consult's request number and timestamps as rows of text inside the container viewLt.
 * setViewText first hides every child of viewLt, then makes visible and fills only the rows that
 * the chosen status case uses. Times are formatted with DateUtile.formatDate using
 * DATE_TIME_FORMAT. The constructors bind the fields in initView, so setViewText may be called any
 * time after construction.
 */
package com.app.ui.view.consult;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.net.res.consult.ConsultGroupVoResult;
import com.app.utiles.time.DateUtile;
import com.gj.doctor.R;

public class GroupDetailTimeView extends LinearLayout{

    @BindView(R.id.application_num_tv)
    TextView applicationNumTv;
    @BindView(R.id.create_time_tv)
    TextView createTimeTv;
    @BindView(R.id.pay_time_tv)
    TextView cancelTimeTv;
    @BindView(R.id.start_time_tv)
    TextView startTimeTv;
    @BindView(R.id.end_time_tv)
    TextView endTimeTv;

    @BindView(R.id.view_lt)
    LinearLayout viewLt;

    public GroupDetailTimeView(Context context) {
        super(context);
        initView(context);
    }

    public GroupDetailTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public GroupDetailTimeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {

        // The item layout is inflated with this view as its root, then the binder fills the
        // fields, viewLt included.
        View view = View.inflate(context, R.layout.item_consult_time, this);
        ButterKnife.bind(this, view);

    }

    /**
     * groupVoResult and its consult must be non-null. Each call starts from a fully hidden
     * container, so repeated calls with different data never leave rows from an earlier call
     * showing.
     */
    public void setViewText(ConsultGroupVoResult groupVoResult) {

        hideAllItems();
        // The status is fixed, so only the first branch runs.
        int consultStatus = 0;
        switch (consultStatus){
            // Status 0 shows four rows: the request number, the creation time, the start time and
            // the end time.
            case 0:
                applicationNumTv.setVisibility(View.VISIBLE);
                createTimeTv.setVisibility(View.VISIBLE);
                startTimeTv.setVisibility(View.VISIBLE);
                endTimeTv.setVisibility(View.VISIBLE);

                applicationNumTv.setText("申请单编号:"+groupVoResult.consult.consultId);
                createTimeTv.setText("创建时间:"+ DateUtile.formatDate(groupVoResult.consult.createTime, DateUtile.DATE_TIME_FORMAT));
                startTimeTv.setText("开始时间:"+DateUtile.formatDate(groupVoResult.consult.startTime, DateUtile.DATE_TIME_FORMAT));
                endTimeTv.setText("结束时间:"+DateUtile.formatDate(groupVoResult.consult.endTime, DateUtile.DATE_TIME_FORMAT));

                break;
            // Statuses 1 and 2 share one body and show only the request number and the creation
            // time.
            case 1:
            case 2:
                applicationNumTv.setVisibility(View.VISIBLE);
                createTimeTv.setVisibility(View.VISIBLE);

                applicationNumTv.setText("申请单编号:"+groupVoResult.consult.consultId);
                createTimeTv.setText("创建时间:"+ DateUtile.formatDate(groupVoResult.consult.createTime, DateUtile.DATE_TIME_FORMAT));

                break;

            // Status 3 shows three rows, and the third, cancelTimeTv, is filled from modifyTime.
            case 3:
                applicationNumTv.setVisibility(View.VISIBLE);
                createTimeTv.setVisibility(View.VISIBLE);
                cancelTimeTv.setVisibility(View.VISIBLE);

                applicationNumTv.setText(groupVoResult.consult.consultId);
                createTimeTv.setText("申请单编号:" + DateUtile.formatDate(groupVoResult.consult.createTime, DateUtile.DATE_TIME_FORMAT));
                cancelTimeTv.setText("创建时间:" + DateUtile.formatDate(groupVoResult.consult.modifyTime, DateUtile.DATE_TIME_FORMAT));

                break;

            // Any other status leaves every row hidden, because hideAllItems has already run.
            default:

                break;


        }
    }

    /**
     * Hides only the direct children of viewLt; deeper views keep their own visibility but
     * disappear with their parent. With five children, the loop runs for i from 0 to 4. An empty
     * container makes this a no-op.
     */
    public void hideAllItems() {
        for (int i = 0; i < viewLt.getChildCount(); i++) {
            viewLt.getChildAt(i).setVisibility(View.GONE);
        }
    }

}
