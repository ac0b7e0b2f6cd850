/*
 * Shows one patient's treatment record: a header with the patient's identity and four history
 * fields, above a paged list of medical-history entries with pull-to-refresh and load-more.
 * onCreate binds views and reads the patient from the "bean" extra. It then starts the header
 * request through HealthRecordManager and the list request through MedicalListManager, and builds
 * the adapter and header. Both managers report to OnBack, which fills the header, replaces or
 * appends list pages, and stops the refresh spinner. Header-row taps open MedicalImportActivity
 * for editing, and a saved record returns through onNewIntent.
 */
package com.app.ui.activity.pat;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.net.manager.pat.HealthRecordManager;
import com.app.net.manager.pat.MedicalListManager;
import com.app.net.res.ResultObject;
import com.app.net.res.account.SysDoc;
import com.app.net.res.pat.FollowDocpatVoResult;
import com.app.net.res.pat.SysMedicalHistroyResult;
import com.app.net.res.pat.SysPatHealthRecordResult;
import com.app.ui.activity.R;
import com.app.ui.activity.action.NormalActionBar;
import com.app.ui.activity.base.BaseApplication;
import com.app.ui.adapter.pat.MedicalListAdapter;
import com.app.utiles.image.ImageLoadingUtile;
import com.app.utiles.other.ActivityUtile;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 病历档案
 */
public class HealthRecordActivity extends NormalActionBar implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnRecyclerViewItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {


    /**
     * Filled by ButterKnife.bind in construction. The header views below are instead looked up
     * from headView in initview.
     */
    @BindView(R.id.recycler_view)    RecyclerView recyclerView;
    @BindView(R.id.swipe_layout)    android.support.v4.widget.SwipeRefreshLayout swipeLayout;

    TextView patNameTv;
    TextView patDisplayNameTv;
    TextView patSexOldAddressTv;
    RelativeLayout sufferSickLayout;
    TextView sufferSickTv;
    RelativeLayout historyPastLayout;
    TextView historyPastTv;
    RelativeLayout historyFamilyLayout;
    TextView historyFamilyTv;
    RelativeLayout historyAllergicLayout;
    TextView historyAllergicTv;
    ImageView patPicIv;


    android.view.View headView;

    /**
     * The patient passed in the "bean" extra. Its sysPat.patId scopes both managers and any new
     * record, and bindingHeadData reads the names, avatar, sex, age and area from it.
     */
    FollowDocpatVoResult followDocpatVoResult;

    HealthRecordManager recordManager;
    MedicalListManager  medicalListManager;
     MedicalListAdapter  adapter;

    /**
     * The latest header record. It stays null until the first HealthRecordManager success or an
     * onNewIntent carrying a record, and header-row taps forward it unchanged.
     */
    SysPatHealthRecordResult recordResult;

    List<SysMedicalHistroyResult> medicalList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_record, true);
        construction();

    }

    private void construction() {

        // Must run before initview, which uses recyclerView and swipeLayout.
        ButterKnife.bind(this);

        setBarBack();
        setBarTvText(1, "诊疗档案");
        setBarColor();

        recordManager = new HealthRecordManager(this);
        medicalListManager = new MedicalListManager(this);

        followDocpatVoResult = (FollowDocpatVoResult) getObjectExtra("bean");
        // Both managers get the same patId, so the header and the list describe one patient.
        recordManager.setPatId(followDocpatVoResult.sysPat.patId);
        medicalListManager.setPatId(followDocpatVoResult.sysPat.patId);

       recordManager.sendRequest();
        doRequest();
        initview();

    }

    private void initview() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        swipeLayout.setColorSchemeColors(0xFF28B28E);
        swipeLayout.setOnRefreshListener(this);

        medicalList = new ArrayList<>();

        adapter = new MedicalListAdapter(R.layout.item_record,medicalList,this);
        // Inflated with no parent, so the header is attached only by addHeaderView below.
        headView = android.view.View.inflate(this, R.layout.item_record_head, null);

        patDisplayNameTv = (TextView) headView.findViewById(R.id.pat_displayName_tv);
        patPicIv = (ImageView) headView.findViewById(R.id.pat_pic_iv);
        patNameTv = (TextView) headView.findViewById(R.id.pat_name_tv);
        patSexOldAddressTv = (TextView) headView.findViewById(R.id.pat_sex_old_address_tv);
        sufferSickTv = (TextView) headView.findViewById(R.id.suffer_sick_tv);
        sufferSickLayout = (RelativeLayout) headView.findViewById(R.id.suffer_sick_layout);
        historyPastTv = (TextView) headView.findViewById(R.id.history_past_tv);
        historyPastLayout = (RelativeLayout) headView.findViewById(R.id.history_past_layout);
        historyFamilyTv = (TextView) headView.findViewById(R.id.history_family_tv);
        historyFamilyLayout = (RelativeLayout) headView.findViewById(R.id.history_family_layout);
        historyAllergicTv = (TextView) headView.findViewById(R.id.history_allergic_tv);
        historyAllergicLayout = (RelativeLayout) headView.findViewById(R.id.history_allergic_layout);

        // These rows use the activity as their click listener, so their taps reach the same
        // onClick as the add button.
        sufferSickLayout.setOnClickListener(this);
        historyPastLayout.setOnClickListener(this);
        historyFamilyLayout.setOnClickListener(this);
        historyAllergicLayout.setOnClickListener(this);

        adapter.addHeaderView(headView);
        android.view.View view = android.view.View.inflate(this, R.layout.empty_layout, null);
        // Full-size layout params let the empty view fill the list area when there are no entries.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        adapter.setEmptyView(view);
        recyclerView.setAdapter(adapter);
        adapter.setOnRecyclerViewItemClickListener(this);
        // Load-more uses the same page size as the list manager's pager, and onLoadMoreRequested
        // then asks that manager for the next page.
        adapter.openLoadMore(medicalListManager.pager.getPageSize(), true);
        adapter.setOnLoadMoreListener(this);
    }

    @Override
    protected void doRequest() {
      // Does nothing until construction has created the list manager. Otherwise it asks the
      // manager to refresh, and a first-page answer makes OnBack replace the list rather than
      // append to it.
      if (medicalListManager != null){
          medicalListManager.refresh();
      }
    }

    /**
     * Handles the add button, which the view binder wires, and the four header rows. super.onClick
     * runs first for the base class's own views.
     */
    @OnClick(R.id.add_record_btn)
    @Override
    public void onClick(android.view.View v) {
        super.onClick(v);
        switch (v.getId())
        {
            case R.id.add_record_btn:
                // The new entry carries only the patient id and opens RecordDetailActivity with
                // mode "2".
                SysMedicalHistroyResult result = new SysMedicalHistroyResult();
                result.patId = followDocpatVoResult.sysPat.patId;
                ActivityUtile.startActivityWithSerializable(RecordDetailActivity.class,"2",result);
                break;

            case R.id.suffer_sick_layout:
                // The strings "0" to "3" match the type values MedicalImportActivity switches on
                // to choose which history field to edit. If recordResult is still null, that
                // screen finishes at once.
                ActivityUtile.startActivityWithSerializable(MedicalImportActivity.class,"0",recordResult);
                break;

            case R.id.history_past_layout:
                ActivityUtile.startActivityWithSerializable(MedicalImportActivity.class,"1",recordResult);
                break;

            case R.id.history_family_layout:
                ActivityUtile.startActivityWithSerializable(MedicalImportActivity.class,"2",recordResult);

                break;

            case R.id.history_allergic_layout:
                ActivityUtile.startActivityWithSerializable(MedicalImportActivity.class,"3",recordResult);
                break;

        }
    }

    @Override
    public void OnBack(int reqType, Object dataBack, String msg, String other) {
        switch (reqType){

            // On header success the record is kept for later edits and shown. A failure code only
            // marks loading as failed and leaves the header as it was.
            case HealthRecordManager.firstCode:
                loadingSucceed();
                recordResult = (SysPatHealthRecordResult) dataBack;
                bindingHeadData(recordResult);
                break;

            case HealthRecordManager.secondCode:
                loadingFailed();
                break;

            case MedicalListManager.firstCode:
                loadingSucceed();

                ResultObject resultObject = (ResultObject) dataBack;

                List<SysMedicalHistroyResult> list = resultObject.getList();
                // A first page replaces the list and later pages are appended. For example, a
                // refresh followed by two load-mores shows pages 1, 2 and 3 in order.
                if (resultObject.paginator.isFirstPage()){
                    adapter.setNewData(list);
                }else{
                    adapter.addData(list);
                }

                // hasNextPage tells the adapter whether to keep offering load-more after this
                // page.
                adapter.notifyDataChangedAfterLoadMore(resultObject.paginator.isHasNextPage());
                break;

            case MedicalListManager.secondCode:
                loadingFailed();
                break;
        }

        // Runs for every response, success or failure, so pull-to-refresh never stays spinning.
        if (swipeLayout.isRefreshing())
            swipeLayout.setRefreshing(false);

        // The base OnBack runs after this screen's handling, for every request code.
        super.OnBack(reqType, dataBack, msg, other);
    }

    private void bindingHeadData(SysPatHealthRecordResult result) {

        // The sex icon is passed along with the avatar address for the circular image.
        ImageLoadingUtile.loadCircleImage(this,followDocpatVoResult.sysPat.patAvatar,followDocpatVoResult.sysPat.getSexIcon(),patPicIv);

        // With no display name, the real name takes the main line and the second name line is
        // hidden. Otherwise the display name leads and the real name goes below it.
        if (TextUtils.isEmpty(followDocpatVoResult.followDocpat.patDisplayname)) {
            patDisplayNameTv.setText(followDocpatVoResult.sysPat.patName);
            patNameTv.setVisibility(android.view.View.GONE);
        } else {
            patDisplayNameTv.setText(followDocpatVoResult.followDocpat.patDisplayname);
            patNameTv.setText(followDocpatVoResult.sysPat.patName);
        }
        // Joins sex, age with 岁, and area, separated by two spaces. An empty area leaves a
        // trailing gap: sex 女, age 30 and no area give "女  30岁  ".
        patSexOldAddressTv.setText(followDocpatVoResult.sysPat.getSex() + "  " + followDocpatVoResult.sysPat.getAge() + "岁" + "  " + (TextUtils.isEmpty(followDocpatVoResult.sysPat.patAreaname) ? "" : followDocpatVoResult.sysPat.patAreaname));


        // Each of the four fields shows 无 when no record has loaded or when that field is empty.
        if ((result != null) && !TextUtils.isEmpty(result.presentingComplaint)) {
            sufferSickTv.setText(result.presentingComplaint);

        } else {
            sufferSickTv.setText("无");
        }
        if (result!=null&&!TextUtils.isEmpty(result.pastHistory)) {
            historyPastTv.setText(result.pastHistory);
        } else {
            historyPastTv.setText("无");
        }
        if ((result != null) && !TextUtils.isEmpty(result.familyHistory)) {
            historyFamilyTv.setText(result.familyHistory);
        } else {
            historyFamilyTv.setText("无");

        }

        if ((result != null) && !TextUtils.isEmpty(result.allergyHistory)) {
            historyAllergicTv.setText(result.allergyHistory);
        } else {
            historyAllergicTv.setText("无");

        }


    }

    @Override
    public void onRefresh() {

        // A swipe reloads only the list; the header is not requested again.
        doRequest();
    }




    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // A record sent back in the "bean" extra, as MedicalImportActivity does after saving,
        // rebinds the header without a request. With no record, the list is reloaded instead.
        SysPatHealthRecordResult result = null;

        if (intent.getExtras() != null) {
            result = (SysPatHealthRecordResult) intent.getExtras().getSerializable("bean");
        }

         if (result == null){
            doRequest();
            return;
        }
        recordResult = result;
         bindingHeadData(recordResult);

    }

    @Override
    public void onItemClick(View view, int position) {

        // Entries the signed-in doctor added (addUserType "DOC" with a matching docId) open in
        // mode "0"; all others open in mode "1".
        SysMedicalHistroyResult item = adapter.getItem(position);
        SysDoc sysDoc = ((BaseApplication) getApplication()).getSysDoc();
        if (item.addUserType.equals("DOC")&&item.addUserId.equals(sysDoc.docId)){
            ActivityUtile.startActivityWithSerializable(RecordDetailActivity.class,"0",item);

        }else {
            ActivityUtile.startActivityWithSerializable(RecordDetailActivity.class,"1",item);
        }

    }

    @Override
    public void onLoadMoreRequested() {

        // Fetches the next page. OnBack appends it because it is not a first page.
        medicalListManager.loadNextPage();

    }
}
