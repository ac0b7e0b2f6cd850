/*
 * Lists the doctor's promotion records and the number of invited friends. onCreate sets up the
 * RecyclerView with PromotionRecordRootAdapter and creates PromotionRecordManager, and doRequest
 * loads the records. A successful OnBack hands the record list to the adapter and the count to
 * setData.
 */
package com.app.ui.activity.promotion;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.widget.TextView;

import com.app.net.common.BaseManager;
import com.app.net.manager.promotion.PromotionRecordManager;
import com.app.net.res.promotion.PromotionRes;
import com.app.net.res.promotion.RootPromoteRecordVo;
import com.app.ui.activity.R;
import com.app.ui.activity.action.NormalActionBar;
import com.app.ui.adapter.promotion.PromotionRecordRootAdapter;
import com.app.utiles.other.EmptyUtils;
import com.app.utiles.other.StringUtile;

import java.util.List;

public class PromotionRecordActivity extends NormalActionBar {


    private TextView promotionNumTv;
    private RecyclerView recyclerView;

    private PromotionRecordRootAdapter mPromotionRecordRootAdapter;
    private PromotionRecordManager mPromotionRecordManager;

    /**
     * Replaced on each successful response.
     */
    private List<RootPromoteRecordVo> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promotion_record, true);
        setBarColor();
        setBarBack();
        setBarTvText(1, "推荐记录");
        initCurrView();
        mPromotionRecordManager = new PromotionRecordManager(this);
        doRequest();
    }


    @Override
    protected void doRequest() {
        super.doRequest();
        mPromotionRecordManager.load();
    }

    @Override
    public void OnBack(int action, Object obj, String message, String other) {
        // The base OnBack runs first, before the result is applied to the views.
        super.OnBack(action, obj, message, other);
        switch (action) {
            case BaseManager.WHAT_SUCCEED:
                PromotionRes res = (PromotionRes) obj;
                list = res.list;
                // The flag passed here tells the base class whether the returned list is empty.
                loadingSucceed(EmptyUtils.isEmpty(list));
                mPromotionRecordRootAdapter.setData(list);
                // res.obj is passed on as the invited count, so setData receives it as an int.
                setData(res.obj);
                break;
            default:
                loadingFailed();
                break;
        }
    }

    /**
     * The adapter is created here, before any request, because OnBack calls setData on it.
     */
    private void initCurrView() {
        promotionNumTv = (TextView) findViewById(R.id.promotion_num_tv);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        mPromotionRecordRootAdapter = new PromotionRecordRootAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(mPromotionRecordRootAdapter);
    }

    /**
     * Builds three colored pieces with the count in the middle; for num 5 the text reads 您已成功邀请了,
     * then 5 in #1A96D5, then 位好友.
     */
    public void setData(int num) {
        Spanned spanned = StringUtile.getColorHtml(new String[]{
                "#333333",
                "#1A96D5",
                "#333333"
        }, new String[]{
                "您已成功邀请了", "" + num, "位好友"
        });
        promotionNumTv.setText(spanned);
    }
}
