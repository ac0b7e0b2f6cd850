/*
 * Lets the user pick doctors, grouped by department. onCreate reads an OptionMemeberBean extra and
 * asks DeptListManager for the department list. OnBack fills the department list, shows the first
 * department's doctors, and pre-selects the bean's doctors, which are also recorded as
 * noDeleteDoc. The selection lives in memeberAdapter.selectDocs, keyed by docId, and the
 * department, doctor and popup callbacks all edit or replace it and then refresh the
 * selected-count text on allCheckCb. Finishing posts a SysDocOptionEvent aimed at
 * AddMeetCenterActivity, while going back posts one aimed at OptionHosActivity; both carry the
 * current selection.
 */
package com.app.ui.activity.conference;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.net.manager.conference.DeptListManager;
import com.app.net.res.account.SysDoc;
import com.app.net.res.conference.SysDeptVo;
import com.app.ui.activity.R;
import com.app.ui.activity.action.NormalActionBar;
import com.app.ui.adapter.conference.DeptAdapter;
import com.app.ui.adapter.conference.MemeberAdapter;
import com.app.ui.bean.OptionMemeberBean;
import com.app.ui.event.SysDocOptionEvent;
import com.app.ui.popup.SelectMemeberPop;
import com.app.utiles.other.ActivityUtile;
import com.app.utiles.other.ToastUtile;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddMemeberActivity extends NormalActionBar implements DeptAdapter.OnOptionDeptListener, MemeberAdapter.OnSysDocSelectListener, SelectMemeberPop.OnPopChangeDocLister {

    DeptListManager deptListManager;
    DeptAdapter deptAdapter;
    MemeberAdapter memeberAdapter;
    OptionMemeberBean bean;
    SysDeptVo sysDeptVo;
    SelectMemeberPop selectMemeberPop;
    @BindView(R.id.dept_rv)
    RecyclerView deptRv;
    @BindView(R.id.doc_rv)
    RecyclerView docRv;
    @BindView(R.id.all_check_cb)
    TextView allCheckCb;
    @BindView(R.id.content_rl)
    RelativeLayout contentRl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_memeber, true);
        ButterKnife.bind(this);
        setBarBack();
        setBarColor();
        initview();
        // The bean extra must be present: its id becomes the bar title, and its name, title and
        // docList parameterize the request.
        bean = (OptionMemeberBean) getObjectExtra("bean");
        setBarTvText(1, bean.id);
        deptListManager = new DeptListManager(this);
        deptListManager.setDeptParams(bean.name, bean.title, bean.docList);
        deptListManager.submit();
    }

    private void initview() {
        deptRv.setLayoutManager(new LinearLayoutManager(this));
        docRv.setLayoutManager(new LinearLayoutManager(this));
        deptAdapter = new DeptAdapter(R.layout.memeber_group_item);
        deptRv.setAdapter(deptAdapter);
        deptAdapter.setOnOptionDeptListener(this);
        memeberAdapter = new MemeberAdapter(R.layout.option_memeber_item);
        docRv.setAdapter(memeberAdapter);
        memeberAdapter.setOnSysDocSelectListener(this);
        // One popup is built up front and reused; its callbacks come back through onSelectDoc and
        // onFinish.
        selectMemeberPop = new SelectMemeberPop(
                View.inflate(this, R.layout.select_memeber_pop, null));
        selectMemeberPop.setChangeListener(this);
    }

    @OnClick({R.id.search_rl, R.id.all_check_cb, R.id.select_finish_btn})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.search_rl:
                // Copies the current selection into the bean, so the search screen starts from the
                // doctors already chosen here rather than from the original list.
                bean.docList = new ArrayList<>(memeberAdapter.selectDocs.values());
                ActivityUtile.startActivityWithSerializable(SearchMemeberActivity.class, bean);
                break;
            case R.id.all_check_cb:
                // With no doctor selected, the popup is not opened and only a toast is shown.
                if (memeberAdapter.getSelectDocCount() == 0) {
                    ToastUtile.showToast("您未选择医生");
                    return;
                }
                // The popup gets the non-removable doctors first, then a new list of the selected
                // values, so changes to that list itself do not alter selectDocs.
                selectMemeberPop.setNoDeleteDocs(memeberAdapter.noDeleteDoc);
                selectMemeberPop.updateDocs(new ArrayList<>(memeberAdapter.selectDocs.values()));
                selectMemeberPop.showAtLocationDimmed(this, contentRl, Gravity.BOTTOM);
                break;
            case R.id.select_finish_btn:
                if (memeberAdapter.getSelectDocCount() == 0) {
                    ToastUtile.showToast("请选择医生");
                    return;
                }
                SysDocOptionEvent event = new SysDocOptionEvent();
                event.targetClass = AddMeetCenterActivity.class;
                // A fresh list of the map's values is sent, so later changes to selectDocs don't
                // alter the posted event.
                event.doctors = new ArrayList<>(memeberAdapter.selectDocs.values());
                EventBus.getDefault().post(event);
                ActivityUtile.startActivityClearTop(this, AddMeetCenterActivity.class);
                break;
        }
    }

    @Override
    public void OnBack(int what, Object object, String msg, String other) {
        switch (what) {
            // department list loaded
            case DeptListManager.DEPT_REQUEST_CODE:
                loadingSucceed();
                List<SysDeptVo> beanList = (List<SysDeptVo>) object;
                // A null or empty result ends the screen, since there is no department to show.
                if (beanList == null || beanList.size() == 0) {
                    ToastUtile.showToast("当前医院没有医生");
                    finish();
                } else {
                    deptAdapter.setNewData(beanList);
                    // The first department becomes current, matching the doctor list shown below;
                    // onSysDocSelect reads sysDeptVo, so it must be set here.
                    sysDeptVo = deptAdapter.getItem(0);
                    // Selection is seeded before setNewData, so the rows are bound with the
                    // pre-chosen doctors already in selectDocs; the same list becomes noDeleteDoc.
                    memeberAdapter.setDocsSelect(bean.docList);
                    memeberAdapter.setNoDeleteDoc(bean.docList);
                    memeberAdapter.setNewData(sysDeptVo.sysDocList);
                    allCheckCb.setText("已选" + memeberAdapter.getSelectDocCount() + "人");
                }
                break;
            // request failed
            case DeptListManager.DEPT_RESULT_CODE:
                loadingFailed();
                break;
        }
        // super.OnBack runs for every code, after the local handling.
        super.OnBack(what, object, msg, other);
    }

    @Override
    public void onBackPressed() {
        // The event always carries the current selection, even an empty one, because unlike the
        // finish paths there is no empty check here.
        super.onBackPressed();
        SysDocOptionEvent event = new SysDocOptionEvent();
        event.doctors = new ArrayList<>(memeberAdapter.selectDocs.values());
        event.targetClass = OptionHosActivity.class;
        event.code = 2;
        EventBus.getDefault().post(event);
    }

    @Override
    public void onExpend(SysDeptVo sysDeptVo) {
        this.sysDeptVo = sysDeptVo;
        // A department without a doctor list shows an empty list instead of passing null to the
        // adapter.
        if (sysDeptVo.sysDocList == null) {
            memeberAdapter.setNewData(new ArrayList<>());
        } else {
            memeberAdapter.setNewData(sysDeptVo.sysDocList);
        }
    }

    @Override
    public void onOptionDept(SysDeptVo sysDeptVo, boolean select) {
        if (sysDeptVo.sysDocList == null || sysDeptVo.sysDocList.size() == 0) {
            return;
        } else {
            for (int i = 0; i < sysDeptVo.sysDocList.size(); i++) {
                SysDoc sysDoc = sysDeptVo.sysDocList.get(i);
                // contains uses SysDoc equality, so a doctor pre-selected from bean.docList gets
                // noDelete set when it is met again under a department.
                if (memeberAdapter.noDeleteDoc.contains(sysDoc)) {
                    sysDoc.noDelete = true;
                }
                // Because entries are keyed by docId, adding a doctor twice keeps one entry. For
                // example, a department of 3 doctors with 1 already chosen raises the count from 1
                // to 3.
                if (select) {
                    memeberAdapter.selectDocs.put(sysDoc.docId, sysDoc);
                } else {
                    memeberAdapter.selectDocs.remove(sysDoc.docId);
                }
            }
            memeberAdapter.notifyDataSetChanged();
            allCheckCb.setText("已选" + memeberAdapter.getSelectDocCount() + "人");
        }
    }

    @Override
    public void onSysDocSelect(SysDoc sysDoc) {
        // Only the current department is checked: once every one of its doctors is in selectDocs
        // it is marked selected, otherwise it is unmarked. An empty doctor list counts as fully
        // selected.
        if (memeberAdapter.selectDocs.values().containsAll(sysDeptVo.sysDocList)) {
            deptAdapter.selectDept.put(sysDeptVo.deptId, sysDeptVo);
        } else {
            deptAdapter.selectDept.remove(sysDeptVo.deptId);
        }
        deptAdapter.notifyDataSetChanged();
        allCheckCb.setText("已选" + memeberAdapter.getSelectDocCount() + "人");
    }

    @Override
    public void onSelectDoc(List<SysDoc> doctors) {
        // The popup's list is handed to setDocsSelect, and then the rows and the count label are
        // redrawn from the result.
        memeberAdapter.setDocsSelect(doctors);
        memeberAdapter.notifyDataSetChanged();
        allCheckCb.setText("已选" + memeberAdapter.getSelectDocCount() + "人");
    }

    @Override
    public void onFinish(List<SysDoc> doctors) {
        // This applies the same empty rule as the finish button, but here the popup's own list is
        // sent unchanged.
        if (doctors.size() == 0) {
            ToastUtile.showToast("请选择医生");
            return;
        }
        SysDocOptionEvent event = new SysDocOptionEvent();
        event.targetClass = AddMeetCenterActivity.class;
        event.doctors = doctors;
        EventBus.getDefault().post(event);
        ActivityUtile.startActivityClearTop(this, AddMeetCenterActivity.class);
    }
}
