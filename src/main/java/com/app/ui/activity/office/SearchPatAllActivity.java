/*
 * Searches patients in one of three modes (ATTEN_MINE, CHANG_XING and ZHE_ER) and opens that
 * mode's detail screen when a result is tapped. The start mode comes from the caller's extra.
 * onCreate applies it through onPopupSelectListener, the same path the title popup uses, which
 * resets key, the hint and the empty-view text. onTextChanged and onRefresh both call doRequest,
 * which puts the mode's adapter on the list and hands key to that mode's manager. OnBack routes
 * each reply by request code to the matching adapter and stops the spinner. searchType is shared
 * state read by doRequest and onItemClick.
 */
package com.app.ui.activity.office;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.net.manager.pat.PatKeyListManager;
import com.app.net.manager.pat.PatListManager;
import com.app.net.manager.pat.ZheErManager;
import com.app.net.res.notice.PatSelectItem;
import com.app.net.res.office.PracticingHosVo;
import com.app.net.res.pat.ZheErBeanVo;
import com.app.ui.activity.R;
import com.app.ui.activity.action.NormalActionBar;
import com.app.ui.activity.base.BaseActivity;
import com.app.ui.activity.pat.PatCaseActivity;
import com.app.ui.activity.pat.PatDetailActivity;
import com.app.ui.activity.pat.ZheErPatActivity;
import com.app.ui.adapter.pat.PatKeyListAdapter;
import com.app.ui.adapter.pat.PatZheErListAdapter;
import com.app.ui.adapter.pat.SearchPatAdapter;
import com.app.ui.manager.TextViewManager;
import com.app.ui.popup.BankSelectPopupWindow;
import com.app.ui.popup.BasePopItem;
import com.app.utiles.other.ActivityUtile;
import com.app.utiles.other.IdCardUtils;
import com.app.utiles.other.StringUtile;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索患者列表
 */

public class SearchPatAllActivity extends NormalActionBar implements SwipeRefreshLayout.OnRefreshListener, BankSelectPopupWindow.OnPopupSelectListener, BaseQuickAdapter.OnRecyclerViewItemClickListener {

    @BindView(R.id.line_view)
    View lineView;
    @BindView(R.id.search_et)
    EditText searchEt;
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Not bound by id: it lives inside emptyView and is looked up in initview, then restyled for
     * each mode.
     */
    TextView emptyTv;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeLayout;
    SearchPatAdapter searchAdapter;//搜索
    PatKeyListAdapter changAdapter;//长兴医院 全部列表
    PatZheErListAdapter patZheErListAdapter;//浙二数据
    /**
     * One inflated empty view is set on all three adapters, so rewriting emptyTv changes the empty
     * text whichever adapter is showing.
     */
    View emptyView;
    PatListManager patListManager;//关注 搜索接口
    PatKeyListManager patKeyListManager;//医院 查询接口
    ZheErManager zheErManager;

    BankSelectPopupWindow bankSelectPopupWindow;
    /**
     * Current mode; replaced in onCreate by the caller's extra and again by each popup choice.
     */
    String searchType = ATTEN_MINE;

    /**
     * Last search text; reset to an empty string on every mode switch.
     */
    String key;

    /**
     * Mode keys, passed in as the launch extra (TelecommutingActivity sends one) and compared in
     * every switch on searchType.
     */
    public static final String ATTEN_MINE = "atten_mine";
    public static final String ZHE_ER = "zhe_er";
    public static final String CHANG_XING = "chang_xing";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_pat_all);
        ButterKnife.bind(this);
        setBarBack();
        searchType = getStringExtra("arg0");
        setBarTvText(1, R.drawable.blow_arrow, getTitle(searchType), 2);
        // The title opens the popup of search modes.
        titleTv.setOnClickListener(this);
        setBarColor();
        patListManager = new PatListManager(this);
        patKeyListManager = new PatKeyListManager(this);
        zheErManager = new ZheErManager(this);
        initview();
        // Position -1 marks a call that did not come from the popup. It must run after initview,
        // because it writes to emptyTv and searchEt, and it gives the start mode the same title,
        // hint and empty text a popup choice would.
        onPopupSelectListener(-1, new PatSelectItem(getTitle(searchType), searchType));
    }

    @Override
    protected void doRequest() {
        super.doRequest();
        // A mode outside the three keys does nothing beyond the base request.
        switch (searchType) {
            case ATTEN_MINE:
                rv.setAdapter(searchAdapter);
                // For ATTEN_MINE the key is only passed to setPatDisplayname; no separate send
                // call appears here.
                patListManager.setPatDisplayname(key);
                break;
            case CHANG_XING:
                // CHANG_XING queries for any key, including an empty one.
                patKeyListManager.setKeywords(key);
                patKeyListManager.sendRequest();
                rv.setAdapter(changAdapter);
                break;
            case ZHE_ER:
                rv.setAdapter(patZheErListAdapter);
                // ZHE_ER queries only when the key passes IdCardUtils.isIdCard. A partly typed
                // number sends nothing, and no OnBack will arrive, so the spinner is stopped here
                // instead.
                if (!TextUtils.isEmpty(key) && IdCardUtils.isIdCard(key)) {
                    zheErManager.setIdcard(key);
                    zheErManager.send();
                } else {
                    swipeLayout.setRefreshing(false);
                }
                break;
        }
    }

    private void initview() {
        // Skips building the popup if it already exists, so the popup and its listener are set up
        // only once.
        if (bankSelectPopupWindow == null) {
            // The raw List cast lets the List<PatSelectItem> pass where the popup's list has a
            // different element type.
            bankSelectPopupWindow = new BankSelectPopupWindow(this, (List) getPopList());
            bankSelectPopupWindow.setSelectListener(this);
        }
        searchEt.addTextChangedListener(new BaseActivity.TextChangeListener());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rv.setLayoutManager(linearLayoutManager);
        swipeLayout.setColorSchemeColors(-14110066);
        swipeLayout.setOnRefreshListener(this);
        emptyView = View.inflate(this, R.layout.chang_pat_empty_view, null);
        // -1 is MATCH_PARENT, so the empty view fills the list area in both directions.
        emptyView.setLayoutParams(new LinearLayoutCompat.LayoutParams(-1, -1));
        emptyTv = (TextView) emptyView.findViewById(R.id.empty_tv);
        searchAdapter = new SearchPatAdapter();
        searchAdapter.setEmptyView(emptyView);
        changAdapter = new PatKeyListAdapter();
        changAdapter.setEmptyView(emptyView);
        patZheErListAdapter = new PatZheErListAdapter();
        patZheErListAdapter.setEmptyView(emptyView);
        // All three adapters report taps here, and onItemClick picks the adapter by searchType.
        searchAdapter.setOnRecyclerViewItemClickListener(this);
        changAdapter.setOnRecyclerViewItemClickListener(this);
        patZheErListAdapter.setOnRecyclerViewItemClickListener(this);
    }

    /**
     * ATTEN_MINE is always the first entry. CHANG_XING and ZHE_ER are added only if the doctor's
     * practicing-hospital record has them. With no record the list has one entry.
     */
    public List<PatSelectItem> getPopList() {
        List<PatSelectItem> datas = new ArrayList<PatSelectItem>();
        datas.add(new PatSelectItem("搜索关注我的患者", ATTEN_MINE));
        PracticingHosVo practicingHosVo = baseApplication.getSysDoc().practicingHosVo;
        if (practicingHosVo == null)
            return datas;
        if (practicingHosVo.hasChangXing())
            datas.add(new PatSelectItem("搜索长兴人民医院患者", CHANG_XING));
        if (practicingHosVo.hasZheEr())
            datas.add(new PatSelectItem("搜索浙医二院患者", ZHE_ER));
        return datas;
    }

    /**
     * Any value other than the three keys falls back to the ATTEN_MINE title.
     */
    public String getTitle(String searchType) {
        switch (searchType) {
            case ATTEN_MINE:
                return "搜索关注我的患者";
            case CHANG_XING:
                return "搜索长兴人民医院患者";
            case ZHE_ER:
                return "搜索浙医二院患者";
        }
        return "搜索关注我的患者";
    }

    @Override
    public void onPopupSelectListener(int position, BasePopItem popItem) {
        String title = popItem.getContent();
        setBarTvText(1, R.drawable.blow_arrow, title, 2);
        searchType = ((PatSelectItem) popItem).selectType;
        key = "";
        switch (searchType) {
            case ATTEN_MINE:
                TextViewManager.setDrawableText(emptyTv, R.mipmap.no_context, "没有发现任何信息", 1);
                searchEt.setHint("搜索患者姓名");
                break;
            case CHANG_XING:
                TextViewManager.setDrawableText(emptyTv, R.mipmap.no_context, "没有发现任何信息", 1);
                searchEt.setHint("搜索患者姓名/身份证号/病历号");
                break;
            case ZHE_ER:
                // Builds a three-part text with the middle part in a second color, for the ZHE_ER
                // empty view.
                Spanned spanned = StringUtile.getColorSpanned(new String[]{"#999999", "#1A96D5", "#999999"},
                        new String[]{"您可以搜索患者", "身份证号", "查看患者院内报告"});
                TextViewManager.setDrawableText(emptyTv, R.drawable.zheer_empty, spanned, 1);
                searchEt.setHint("搜索患者身份证号");
                break;
        }
        // key is already "", so this empties the search box when the mode changes.
        searchEt.setText(key);
    }

    @Override
    @OnClick(R.id.search_cancel_tv)
    public void onClick(View v) {
        // The base class handles the shared bar clicks first.
        super.onClick(v);
        switch (v.getId()) {
            // The title view, which onCreate wired to this listener, opens the mode popup as a
            // drop-down under lineView.
            case R.id.bar_center_tv:
                bankSelectPopupWindow.showAsDropDownDimmed(lineView, 0, 0, this);
                break;
            case R.id.search_cancel_tv:
                // Cancel only empties the box; it does not change the mode.
                searchEt.setText("");
                break;
        }
    }

    @Override
    public void OnBack(int what, Object object, String msg, String extra) {
        switch (what) {
            case PatListManager.firstCode:
                // Each reply replaces the whole list of its own adapter; the other adapters are
                // left as they were.
                searchAdapter.setNewData((List) object);
                break;
            case PatKeyListManager.firstCode:
                changAdapter.setNewData((List) object);
                break;
            case ZheErManager.REQUEST_CODE://浙二
                ZheErBeanVo zheErBeanVo = (ZheErBeanVo) object;
                // At most one patient is shown. A null reply, a null pat list or an empty pat list
                // gives an empty list, so the empty view appears.
                List zheerSelectList = new ArrayList<>();
                if (zheErBeanVo != null && zheErBeanVo.pat != null && zheErBeanVo.pat.size() > 0) {
                    zheerSelectList.add(zheErBeanVo.pat.get(0));
                }
                patZheErListAdapter.setNewData(zheerSelectList);
                break;
        }
        // The spinner stops for every reply, including request codes not handled above.
        swipeLayout.setRefreshing(false);
        super.OnBack(what, object, msg, extra);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Each text change stores the full text and starts a new request; nothing is skipped or
        // delayed.
        key = s.toString();
        doRequest();
    }

    @Override
    public void onRefresh() {
        doRequest();
    }

    @Override
    public void onItemClick(View v, int position) {
        // Each mode reads the item from its own adapter and passes it as a serializable extra to a
        // different screen.
        switch (searchType) {
            case ATTEN_MINE:
                ActivityUtile.startActivityWithSerializable(PatDetailActivity.class, searchAdapter.getItem(position));
                break;
            case CHANG_XING:
                ActivityUtile.startActivityWithSerializable(PatCaseActivity.class, changAdapter.getItem(position));
                break;
            case ZHE_ER:
                ActivityUtile.startActivityWithSerializable(ZheErPatActivity.class, patZheErListAdapter.getItem(position));
                break;
        }
    }
}
