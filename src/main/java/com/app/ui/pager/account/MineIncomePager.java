/*
 * Shows an income page: a header with balance, monthly and total income and the bound bank card,
 * above a paged list of income records with pull-to-refresh and load-more. doRequest sends a query
 * through IncomeManager, and OnBack replaces the list on the first page or appends later pages,
 * updating the header from the same result. incomeType 1 hides the team selector and requests at
 * once; incomeType 2 sends the selected teamId, starting from the first given team and changeable
 * through TeamListDialog. Tapping the bank row asks BankWarningManager for a warning, which opens
 * either a prompt dialog or BankDataActivity.
 */
package com.app.ui.pager.account;

import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.net.manager.account.IncomeManager;
import com.app.net.manager.bank.BankWarningManager;
import com.app.net.res.account.SysDoc;
import com.app.net.res.bank.BankWarning;
import com.app.net.res.cash.IncomeRes;
import com.app.net.res.cash.PayMakemoneyVo;
import com.app.net.res.team.TeamInfoVo;
import com.app.ui.activity.account.DocTakeCashActivity;
import com.app.ui.activity.bank.BankDataActivity;
import com.app.ui.activity.base.BaseActivity;
import com.app.ui.adapter.doc.MineIncomeAdapter;
import com.app.ui.dialog.DialogFunctionSelect;
import com.app.ui.dialog.TeamListDialog;
import com.app.ui.dialog.base.BaseDialog;
import com.app.ui.pager.BaseViewPager;
import com.app.utiles.other.ActivityUtile;
import com.app.utiles.other.EmptyUtils;
import com.app.utiles.other.NumberUtile;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gj.doctor.R;

import java.util.ArrayList;
import java.util.List;

public class MineIncomePager extends BaseViewPager implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, BaseDialog.BaseDialogListener,BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.user_income_rv)
    RecyclerView userIncomeRv;
    private IncomeManager mIncomeManager;
    private MineIncomeAdapter adapter;
    private View headView;
    private TextView moneyBalanceTv,monthTotalTv, moneyRentalTv, bankNumberTv, incomeDocListTv,incomeTeamHintTv;
    private TeamListDialog mTeamListDialog;
    private List<TeamInfoVo> accounts;
    private String teamId;
    private BankWarningManager bankWarningManager;
    private int incomeType;
    public MineIncomePager(BaseActivity activity, int incomeType) {
        // true gives this page the loading overlay from the base class.
        super(activity,true);
        this.incomeType = incomeType;

    }

    public MineIncomePager(BaseActivity activity,int incomeType, List<TeamInfoVo> accounts) {
        super(activity,true);
        this.incomeType = incomeType;
        this.accounts = accounts;
    }



    @Override
    protected View onViewCreated() {
        View view = LayoutInflater.from(baseActivity).inflate(R.layout.activity_mine_income_pager, null);
        ButterKnife.bind(this,view);
        init();
        bankWarningManager = new BankWarningManager(this);
        // With a non-empty accounts list this already runs doRequest, after bankWarningManager
        // exists and the views are bound.
        setTeamData();
        if (incomeType == 1)
            doRequest();
        return view;
    }

    private void init() {
        userIncomeRv.setLayoutManager(new LinearLayoutManager(baseActivity));
        adapter = new MineIncomeAdapter();
        userIncomeRv.setAdapter(adapter);
        headView = LayoutInflater.from(baseActivity).inflate(R.layout.mine_income_new_head, null);
        initHeadView();
        adapter.addHeaderView(headView);
        // Load-more is enabled with a page size of 30; this page itself receives the load-more
        // callback.
        adapter.openLoadMore(30,true);
        adapter.setOnLoadMoreListener(this);
        refreshLayout.setColorSchemeColors(0xff28b28e);
        // This page is its own refresh listener, so onRefresh below runs instead of the base class
        // listener.
        refreshLayout.setOnRefreshListener(this);
        // Also run from onResume, so the card hint is current when the page first shows and after
        // returning.
        setBankNumber();
    }

    private void initHeadView() {
        moneyBalanceTv = (TextView) headView.findViewById(R.id.money_balance_tv);
        monthTotalTv = (TextView) headView.findViewById(R.id.month_total_tv);
        moneyRentalTv = (TextView) headView.findViewById(R.id.money_rental_tv);
        bankNumberTv = (TextView) headView.findViewById(R.id.bank_number_tv);
        incomeDocListTv = (TextView) headView.findViewById(R.id.income_doc_list_tv);
        incomeTeamHintTv = (TextView) headView.findViewById(R.id.income_team_hint_tv);
        headView.findViewById(R.id.cash_detail_tv).setOnClickListener(this);
        headView.findViewById(R.id.bind_bink_ll).setOnClickListener(this);
        incomeDocListTv.setOnClickListener(this);
        if (incomeType == 1) {
            incomeDocListTv.setVisibility(View.GONE);
            incomeTeamHintTv.setVisibility(View.GONE);
        }
    }

    @Override
    public void doRequest() {
        super.doRequest();
        // Created lazily and then reused, so paging state lives in one manager.
        if (mIncomeManager == null) mIncomeManager = new IncomeManager(this);
        // Only team income is filtered by team; for type 2 teamId stays null until a team is
        // chosen.
        if (incomeType == 2) mIncomeManager.setTeamQuery(teamId);
        mIncomeManager.setMakeType(1);
        mIncomeManager.refresh();
    }


    @Override
    public void OnBack(int what, Object obj, String msg, String other) {

        switch (what) {
            case IncomeManager.INCOME_ERROR_CODE:
                // On failure the manager's page is stepped back with loadPreviousPage, the overlay
                // shows failure and the refresh spinner stops.
                mIncomeManager.finishRequest();
                mIncomeManager.loadPreviousPage();
                loadingFailed();
                if (refreshLayout.isRefreshing()) refreshLayout.setRefreshing(false);
                break;
            case IncomeManager.INCOME_CODE:
                loadingSucceed();
                mIncomeManager.finishRequest();
                IncomeRes incomeRes = (IncomeRes) obj;
                List<PayMakemoneyVo> list = incomeRes.list;
                // The first page replaces the list; a null or empty list is swapped for a new
                // empty list so the adapter gets a non-null list.
                if (incomeRes.paginator.isFirstPage()) {
                    if(EmptyUtils.isEmpty(list)){
                        adapter.setNewData(new ArrayList<PayMakemoneyVo>());
                    }else {
                        adapter.setNewData(list);
                    }
                } else {
                    adapter.addData(list);
                }
                // Whether the paginator reports a next page decides if load-more stays active.
                adapter.notifyDataChangedAfterLoadMore(incomeRes.paginator.isHasNextPage());
                if (refreshLayout.isRefreshing()) refreshLayout.setRefreshing(false);
                // Amounts arrive in hundredths: monthIncome 12345 shows as the formatted value of
                // 123.45.
                monthTotalTv.setText(NumberUtile.formatNumber(incomeRes.payBalanceVo.monthIncome / 100.0));
                setMoney(incomeRes.payBalanceVo.balance, incomeRes.payBalanceVo.income);
                break;
            case BankWarningManager.warningSuccessCode:
                BankWarning bankWarning = (BankWarning) obj;
                // 当用户提现 绑卡选择的银行卡不是中国工商银行
                if (!"中国工商银行".equals(bankWarning.obj.bankName)) {
                    // The dialog is created once with its title and button texts; only the
                    // highlighted content changes on later taps.
                    if (dialogFunctionSelect == null)  {
                        dialogFunctionSelect = new DialogFunctionSelect(baseActivity);
                        dialogFunctionSelect.setCountGravity(Gravity.CENTER);
                        dialogFunctionSelect.setDialogClickListener(new DialogSelect());
                        dialogFunctionSelect.setTexts("更换银行卡提示", "", "下次再说", "去设置");
                    }
                    SpannableString spannableString = new SpannableString(bankWarning.getContent());
                    // Characters from getStartIndex to getEndIndex of the content are coloured.
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ff0101")),bankWarning.getStartIndex(),bankWarning.getEndIndex(),Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    dialogFunctionSelect.setCountSpanned(spannableString);
                    dialogFunctionSelect.show();
                } else {
                   ActivityUtile.startActivity(BankDataActivity.class);
                }
                bankWarningManager.finishRequest();
                break;
            case BankWarningManager.warningErrorCode:
                bankWarningManager.finishRequest();
                break;
        }
        // Runs for every result code, so the base class's login handling and message toasts also
        // apply here.
        super.OnBack(what, obj, msg, other);
    }

    private void setTeamData() {
        // Preselects the first team and loads its income; with no accounts nothing is set or
        // requested.
        if (EmptyUtils.isEmpty(accounts)) { return; }
        incomeDocListTv.setText(accounts.get(0).teamName);
        teamId = accounts.get(0).id;
        doRequest();
    }

    @Override
    public void onRefresh() {
        doRequest();
    }


    @Override
    public void onLoadMoreRequested() {
        if (mIncomeManager != null) mIncomeManager.loadNextPage();
    }

    @Override
    protected void onDialogRightClick() {
        super.onDialogRightClick();
        // The right button, after the base class dismisses the dialog, opens BankDataActivity.
        ActivityUtile.startActivity(BankDataActivity.class);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cash_detail_tv:
                // Passes incomeType as a string and the current teamId, which may be null.
                ActivityUtile.startActivity(DocTakeCashActivity.class, incomeType + "",teamId);
                break;
            case R.id.income_doc_list_tv:
                if (mTeamListDialog == null) {
                    // Built once with the accounts at the first tap.
                    mTeamListDialog = new TeamListDialog(baseActivity);
                    mTeamListDialog.setTeams(accounts);
                    mTeamListDialog.setListener(this);
                }
                // The team picker only opens when there is more than one team to pick from.
                if (!EmptyUtils.isEmpty(accounts) && accounts.size() > 1) {
                    mTeamListDialog.show();
                }
                break;
            case R.id.bind_bink_ll:
                bankWarningManager.prepareBankWarning();
                bankWarningManager.setContext(baseActivity);
                break;
        }
    }

    private void setMoney(double moneyBalance, double moneyRental) {
        // Plain double division and string concatenation: 12300 shows as "123.0" and 12345 as
        // "123.45".
        moneyBalanceTv.setText(moneyBalance / 100 + "");
        moneyRentalTv.setText(moneyRental / 100 + "");
    }

    @Override
    public void onResume() {
        super.onResume();
        setBankNumber();
    }

    private void setBankNumber() {
        // Skipped until the header is inflated, since onResume can run before the view is built.
        if (bankNumberTv == null) { return; }
        // The bound card as BankDataActivity stores it in the SysDoc: bank name and last four digits.
        SysDoc doc = baseActivity.baseApplication.getSysDoc();
        // The tail is the last four characters, or the whole account if shorter: "12345678" gives
        // "5678", "12" gives "12".
        String hint = doc == null || TextUtils.isEmpty(doc.bankAccount) ? "" : doc.bankName + "(尾号"
                + doc.bankAccount.substring(Math.max(0, doc.bankAccount.length() - 4)) + ")";
        if (TextUtils.isEmpty(hint)) {
            hint = "您尚未绑定提现银行卡,点击绑定";
        }
        bankNumberTv.setText(hint);
    }

    @Override
    public void onDialogEvent(int type, Object... objects) {
        // The first argument must be the chosen TeamInfoVo.
        TeamInfoVo bean = (TeamInfoVo) objects[0];
        teamId = bean.id;
        incomeDocListTv.setText(bean.teamName);
        // mIncomeManager exists here: the dialog only opens with more than one account, and
        // setTeamData then already ran doRequest.
        mIncomeManager.setContext(baseActivity);
        doRequest();
    }
}
