/*
 * Shows one list of choices for a consultation application and returns the tapped choice over
 * EventBus. The arg1 extra selects what is listed. Hospitals, departments and doctors are loaded
 * through managers from doRequest, consultation types come from a dictionary query, and marital
 * states are a fixed list. OnBack turns each loaded list into display names for the adapter and
 * keeps the full objects in a field. onItemClick uses the position in that field's list to fill a
 * ConsultGroupSelectEvent, posts it and closes the screen.
 */
package com.app.ui.activity.consult.consultapply;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.net.manager.bank.DictionaryManager;
import com.app.net.manager.consult.DocListManager;
import com.app.net.manager.hospital.HospitalDeptManger;
import com.app.net.manager.hospital.HospitalManger;
import com.app.net.res.account.SysDoc;
import com.app.net.res.cash.SysDictionary;
import com.app.net.res.consult.SelectBean;
import com.app.net.res.hospital.SysDept;
import com.app.net.res.hospital.SysHos;
import com.app.ui.activity.R;
import com.app.ui.activity.action.NormalActionBar;
import com.app.ui.activity.plus.PlusActivity;
import com.app.ui.adapter.consult.ConsultGroupSelectAdapter;
import com.app.ui.event.ConsultGroupSelectEvent;
import com.app.ui.pager.consult.ConsultGroupApplyPager;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ConsultImportActivity extends NormalActionBar implements BaseQuickAdapter.OnRecyclerViewItemClickListener {
    /**
     * Read from arg0 and handed on unchanged as the event's groupType.
     */
    int type;
    //选择类型  2  医院    3   科室  4  医生  5   会诊类型    7  婚姻状态
    int selectType;
    //数据显示的列表
    ConsultGroupSelectAdapter adapter;
    @BindView(R.id.select_rv)
    RecyclerView selectRv;
    /**
     * Carries the earlier choices; the hospital and department in it narrow the department and
     * doctor queries.
     */
    SelectBean selectBean;

    //医院列表
    List<SysHos> hosList;

    //科室的列表
    List<SysDept> deptList;

    //医生列表
    List<SysDoc> docList;

    //会诊类型列表
    List<String> groupTypeList;

    private HospitalDeptManger hosDeptManger;
    private HospitalManger hosManger;

    //数据字典管理类
    private DictionaryManager mDictionaryManager;

    //医生列表管理类
    private DocListManager docListManager;

    @BindView(R.id.empty_iv)
    ImageView emptyIv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consult_import , true);
        ButterKnife.bind(this);
        setBarBack();
        setBarColor();
        hosDeptManger = new HospitalDeptManger(this);
        hosManger = new  HospitalManger(this);
        docListManager = new DocListManager(this);
        selectRv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with an empty list and is filled once a result arrives.
        adapter = new ConsultGroupSelectAdapter(R.layout.consult_group_select_item, new ArrayList<String>());
        selectRv.setAdapter(adapter);
        adapter.setOnRecyclerViewItemClickListener(this);
        // Both extras must be integer strings, because Integer.valueOf throws on anything else. A
        // selectType outside 2, 3, 4, 5 and 7 sets no title and loads nothing.
        type = Integer.valueOf(getStringExtra("arg0"));
        selectType = Integer.valueOf(getStringExtra("arg1"));
        selectBean = (SelectBean) getObjectExtra("bean");
        switch (selectType) {
            case 2:
                setBarTvText(1,"选择会诊医院");
                doRequest();
                break;
            case 3:
                setBarTvText(1,"选择会诊科室");
                // This case reads the chosen hospital's id directly, so selectBean and its
                // seletHos must be set before a department list is opened.
                hosDeptManger.setHosId("" + selectBean.seletHos.hosId);
                doRequest();
                break;
            case 4:
                setBarTvText(1,"选择会诊医生");
                // Unlike the case above, a missing hospital or department is passed on as null
                // instead of being read.
                String hosId = selectBean.seletHos == null ? null : selectBean.seletHos.hosId;
                String deptId = selectBean.selectDept == null ? null : selectBean.selectDept.deptId;
                docListManager.setHosAndDept(hosId,deptId);
                doRequest();
                break;
            case 5:
                setBarTvText(1,"选择会诊类型");
                // The dictionary manager is created only when this case needs it. Its request goes
                // out here and not through doRequest.
                if (mDictionaryManager == null) {
                    mDictionaryManager = new DictionaryManager(this);
                }
                mDictionaryManager.setDicName("会诊类型");
                mDictionaryManager.sendDictionaryQuery();
                break;
            case 7:
                setBarTvText(1,"选择婚姻状态");
                // This list is built locally, so loading is marked done and the empty image hidden
                // right away, with no request.
                groupTypeList = getMarrtState();
                adapter.getData().clear();
                adapter.addData(groupTypeList);
                loadingSucceed();
                emptyIv.setVisibility(View.GONE);
                break;
        }
    }


    @Override
    protected void doRequest() {
        // Only the three network-backed types start a load here; types 5 and 7 are handled
        // entirely in onCreate.
        super.doRequest();
        switch (selectType) {
            case 2:
                hosManger.load();
                break;
            case 3:
                hosDeptManger.load();
                break;
            case 4:
                docListManager.sendDocList();
                break;
        }
    }

    @Override
    public void OnBack(int cmd, Object obj, String error, String success) {
        switch (cmd) {
            case HospitalDeptManger.CODE_DEPT_LIST:
                loadingSucceed();
                // A null result shows the empty image and returns early, so super.OnBack is not
                // reached for it.
                if (obj == null) {
                    emptyIv.setVisibility(View.VISIBLE);
                    return;
                }
                // The full list is kept because onItemClick reads from it by position. The name
                // list is built in the same order, so adapter row i matches deptList entry i.
                deptList = (List<SysDept>) obj;
                List<String> deptName = new ArrayList<String>();
                for (SysDept twoRecord:deptList) {
                    deptName.add(twoRecord.deptName);
                }

                if(deptName.size()==0){
                    emptyIv.setVisibility(View.VISIBLE);
                }else {
                    emptyIv.setVisibility(View.GONE);
                }

                // The old rows are cleared before the new names are added, so a repeated load
                // replaces the rows instead of appending to them.
                adapter.getData().clear();
                adapter.addData(deptName);
                break;
            case HospitalDeptManger.CODE_DEPT_ERROR:
                loadingFailed();
                break;
            case DictionaryManager.dictSuccessCode:
                // The empty image is hidden here even when the dictionary returns no entries.
                groupTypeList = getConsultTypeList((List<SysDictionary>) obj);
                adapter.getData().clear();
                adapter.addData(groupTypeList);
                loadingSucceed();
                emptyIv.setVisibility(View.GONE);
                break;
            case DictionaryManager.dictErrorCode:
                loadingFailed();
                break;
            case HospitalManger.CODE_HOSPITAL_LIST:
                loadingSucceed();
                if (obj == null) {
                    emptyIv.setVisibility(View.VISIBLE);
                    return;
                }
                hosList = (List<SysHos>) obj;
                List<String> hosName = new ArrayList<String>();
                for (SysHos twoRecord:hosList) {
                    hosName.add(twoRecord.hosName);
                }
                if(hosName.size()==0){
                    emptyIv.setVisibility(View.VISIBLE);
                }else {
                    emptyIv.setVisibility(View.GONE);
                }

                adapter.getData().clear();
                adapter.addData(hosName);
                break;
            case HospitalManger.CODE_HOSPITAL_ERROR:
                loadingFailed();
                break;
            case DocListManager.docListCode:{
                loadingSucceed();
                if (obj == null) {
                    emptyIv.setVisibility(View.VISIBLE);
                    return;
                }
                docList = (List<SysDoc>) obj;
                List<String> docName = new ArrayList<>();
                for (SysDoc twoRecord:docList) {
                    docName.add(twoRecord.docName);
                }
                if(docName.size()==0){
                    emptyIv.setVisibility(View.VISIBLE);
                }else {
                    emptyIv.setVisibility(View.GONE);
                }

                adapter.getData().clear();
                adapter.addData(docName);
                break;
            }
            case DocListManager.docListErrorCode:
                loadingFailed();
                break;
        }
        super.OnBack(cmd, obj, error, success);
    }

    @Override
    public void onItemClick(View view, int position) {
        // Exactly one field of the event is set, chosen by selectType; types 5 and 7 both use
        // remark, taken from groupTypeList.
        ConsultGroupSelectEvent event = new ConsultGroupSelectEvent();
        switch (selectType) {
            case 2:
                // The position indexes the list stored in OnBack, which holds the same items in
                // the same order as the adapter's rows.
                event.hospital = hosList.get(position);
                break;
            case 3:
                event.department = deptList.get(position);
                break;
            case 4:
                event.doctor = docList.get(position);
                break;
            case 5:
                event.remark = groupTypeList.get(position);
                break;
            case 7:
                event.remark = groupTypeList.get(position);
                break;
        }
        // The event names four classes through addClasses, along with groupType and with the
        // selectType sent as position, so whoever receives it can tell which choice it holds.
        event.addClasses(ConsultGroupApplyPager.class , ConsultMeetInviteActivity.class , PlusActivity.class,ConsultGroupData1Activity.class);
        event.groupType = type;
        event.position = selectType;
        EventBus.getDefault().post(event);
        // The screen closes right after posting, so one tap gives one selection.
        finish();
    }

    private List<String> getConsultTypeList(){
        List<String> groupTypeList = new ArrayList<>();
        groupTypeList.add("名医会诊");
        groupTypeList.add("急会诊");
        groupTypeList.add("多科会诊");
        groupTypeList.add("ICU会诊");
        groupTypeList.add("护理会诊");
        return groupTypeList;
    }

    private List<String> getConsultTypeList(List<SysDictionary> memberList){
        // Each dictionary entry becomes one row showing its content, in the order the query
        // returned them.
        List<String> groupTypeList = new ArrayList<>();
        for (SysDictionary member:memberList) {
            groupTypeList.add(member.getContent());
        }
        return groupTypeList;
    }

    private List<String> getMarrtState(){
        // The order here is the order shown and the order onItemClick indexes, so a row's position
        // maps straight to one of these four labels.
        List<String> marrtStateList = new ArrayList<>();
        marrtStateList.add("未婚");
        marrtStateList.add("已婚");
        marrtStateList.add("离异");
        marrtStateList.add("未知");
        return marrtStateList;
    }

}
