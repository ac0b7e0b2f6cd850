/*
 * Shows the withdrawal records (提现记录) for the current doctor, or for the team given in arg1 when
 * arg0 is 2. onCreate binds the views, fills the two prompt texts, sets up the RecyclerView and
 * its adapter, reads the extras and then calls doRequest. doRequest creates an IncomeManager once,
 * applies the team filter and make type 2, and starts the first load. Results come back through
 * OnBack: the first page replaces the adapter data and later pages are appended. The paginator
 * decides whether load-more stays open, and scrolling to the end asks the same manager for the
 * next page.
 */
package com.app.ui.activity.account;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.net.manager.account.IncomeManager;
import com.app.net.res.cash.IncomeRes;
import com.app.net.res.cash.PayMakemoneyVo;
import com.app.ui.activity.R;
import com.app.ui.activity.action.NormalActionBar;
import com.app.utiles.other.EmptyUtils;
import com.app.utiles.other.NumberUtile;
import com.app.utiles.other.StringUtile;
import com.app.utiles.time.DateUtile;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 提现记录
 */
public class DocTakeCashActivity extends NormalActionBar {
    @BindView(R.id.prompt_info_tv)
    TextView promptInfoTv;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.prompt_info2_tv)
    TextView promptInfo2Tv;
    private DocTakeCashAdapter adapter;
    private IncomeManager manager;

    //2科室
    private int incomeType;
    private String teamId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doc_take_cash, true);
        ButterKnife.bind(this);
        setPromptColor();
        setBarColor();
        setBarBack();
        setBarTvText(1, "提现记录");

        initCurrView();

        //2科室
        incomeType = getStringToIntExtra("arg0");
        // incomeType must be read before doRequest, which checks it to decide whether to apply the
        // team filter; only type 2 reads a team id.
        if (incomeType == 2) {
            teamId = getStringExtra("arg1");
        }
        doRequest();
    }

    private void initCurrView() {
        adapter = new DocTakeCashActivity.DocTakeCashAdapter(R.layout.item_take_cash);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
        // Load-more is enabled with 30 as the adapter's page size; MyLoadMoreListener then fetches
        // each further page.
        adapter.openLoadMore(30, true);
        adapter.setOnLoadMoreListener(new MyLoadMoreListener());
    }

    private void setPromptColor() {
        // Colours and text pieces are passed as parallel arrays of equal length, here two each, so
        // the grey text runs into the blue phrase.
        Spanned title = StringUtile.getColorSpanned(new String[]{"#999999", "#1A96D5"},
                new String[]{"该处显示的是扣除平台或医院管理费用后的税前收入；<br/>" + "实际到账金额还要", "扣除个人所得税"});
        promptInfoTv.setText(title);

        Spanned title2 = StringUtile.getColorSpanned(new String[]{"#999999", "#1A96D5"},
                new String[]{"由于银行系统延迟，实际到账时间可能", "略晚于提现时"});
        promptInfoTv.setText(title);
        promptInfo2Tv.setText(title2);
    }

    class MyLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {

        @Override
        public void onLoadMoreRequested() {
            // The manager exists only after doRequest has run; the null check covers a load-more
            // request that arrives before then.
            if (manager != null) {
                manager.loadNextPage();
            }
        }
    }


    public class DocTakeCashAdapter extends BaseQuickAdapter<PayMakemoneyVo> {

        public DocTakeCashAdapter(int layoutResId) {
            super(layoutResId, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, PayMakemoneyVo item) {
            helper.setText(R.id.date_tv, DateUtile.formatDate(item.outTime, DateUtile.RECORD_DATE_FORMAT));
            // Any fractional part of makeFee is dropped by intValue() before formatPrice sees it.
            helper.setText(R.id.rmb_tv, "¥" + NumberUtile.formatPrice(item.makeFee.intValue()));
        }
    }

    @Override
    protected void doRequest() {
        // doRequest may run more than once, but the manager is created only on the first call and
        // reused afterwards.
        if (manager == null) {
            manager = new IncomeManager(this);
        }
        if (incomeType == 2) {
            manager.setTeamQuery(teamId);
        }

        manager.setMakeType(2);
        manager.loadData();
    }

    @Override
    public void OnBack(int what, Object object, String str, String obj) {
        switch (what) {
            case IncomeManager.INCOME_ERROR_CODE:
                loadingFailed();
                break;
            case IncomeManager.INCOME_CODE:
                // 提现记录返回
                IncomeRes res = (IncomeRes) object;
                // When a page has no rows, load-more is closed and the rows already shown stay as
                // they are.
                if (!EmptyUtils.isEmpty(res.list)) {
                    // Example: page 1 replaces whatever was shown, so a reload starts fresh; page
                    // 2 and later pages are added below the existing rows.
                    if (res.getPaginator().isFirstPage()) {
                        adapter.setNewData(res.list);
                    } else {
                        adapter.addData(res.list);
                    }
                    if (res.getPaginator().isHasNextPage()) {
                        adapter.notifyDataChangedAfterLoadMore(true);
                    } else {
                        adapter.notifyDataChangedAfterLoadMore(false);
                    }
                } else {
                    adapter.notifyDataChangedAfterLoadMore(false);
                }
                // Both the empty branch and the non-empty branch count as a successful load.
                loadingSucceed();
                break;
            default:
                loadingFailed();
                break;
        }
        // The base handler runs after the list is updated, for every result code, including
        // errors.
        super.OnBack(what, object, str, obj);

    }


}
