/*
 * A form pager for applying for a consultation group. The user picks a hospital, a department, a
 * doctor and a consultation type, each in ConsultImportActivity. Each choice comes back as a
 * ConsultGroupSelectEvent on EventBus and is stored in a field, and a new hospital or department
 * clears the choices that depend on it. The bottom button is enabled only when the required
 * choices are set. Picking a hospital also sends a fee query whose answer arrives in OnBack.
 * Pressing the button builds an assistance request in mode 0, or an apply request in any other
 * mode, and opens ConsultGroupData1Activity with it.
 */
package com.app.ui.pager.consult;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.net.manager.consult.ConsultGroupFeeManager;
import com.app.net.req.consult.ConsultGroupApplyAssReq;
import com.app.net.req.consult.ConsultGroupApplyReq;
import com.app.net.res.account.SysDoc;
import com.app.net.res.consult.ConsultGroupFee;
import com.app.net.res.consult.SelectBean;
import com.app.net.res.hospital.SysDept;
import com.app.net.res.hospital.SysHos;
import com.app.ui.activity.base.BaseActivity;
import com.app.ui.activity.consult.consultapply.ConsultGroupData1Activity;
import com.app.ui.activity.consult.consultapply.ConsultImportActivity;
import com.app.ui.event.ConsultGroupSelectEvent;
import com.app.ui.pager.BaseViewPager;
import com.app.utiles.other.ActivityUtile;
import com.app.utiles.other.ToastUtile;
import com.gj.doctor.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConsultGroupApplyPager extends BaseViewPager {

    @BindView(R.id.apply_hos_tv)
    TextView applyHosTv;
    @BindView(R.id.apply_dept_tv)
    TextView applyDeptTv;
    @BindView(R.id.apply_doc_tv)
    TextView applyDocTv;
    @BindView(R.id.apply_consult_type_tv)
    TextView applyConsultTypeTv;
    @BindView(R.id.apply_fee_tv)
    TextView applyFeeTv;
    @BindView(R.id.bottom_btn)
    Button nextBtn;

    private ConsultGroupFeeManager feeManager;

    /**
     * The page mode passed to the constructor. It picks the request type on submit, decides
     * whether a doctor is required (mode 1), and must equal event.groupType for a selection event
     * to be accepted.
     */
    int consultMode;
    private SysHos hos;
    private SysDoc doc;
    private SysDept dept;
    private String consultGroupType;

    public ConsultGroupApplyPager(BaseActivity baseActivity, int pageType) {
        super(baseActivity);
        consultMode = pageType;
    }

    @Override
    protected View onViewCreated() {
        View view = View.inflate(baseActivity, R.layout.consult_group_apply_view, null);
        // Binding must happen before nextBtn or applyDocTv is touched below, since those fields
        // are null until then.
        ButterKnife.bind(this, view);
        feeManager = new ConsultGroupFeeManager(this);
        // The button starts greyed and disabled because nothing is selected yet; refreshNextButton
        // later restores the same state or enables it.
        nextBtn.setTextColor(baseActivity.getResources().getColor(R.color.color99));
        nextBtn.setEnabled(false);
        if (consultMode == 1) {
            applyDocTv.setText("");
        }
        // Registering after the views are bound means a delivered selection event can update the
        // text views right away; onDestroy unregisters.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void OnBack(int what, Object data, String result, String extra) {
        // Only the group-fee reply is handled here; every other code goes straight to the
        // superclass.
        if (what == ConsultGroupFeeManager.groupFeeCode) {
            ConsultGroupFee fee = (ConsultGroupFee) data;
            if (fee == null) {
                // A null fee shows a placeholder text and returns early, so super.OnBack is not
                // called in this case.
                applyFeeTv.setText("暂未查询到");
                return;
            }
            // The fee is prefixed with a currency sign; for example a consultFee of 200 shows as
            // "￥200".
            applyFeeTv.setText("￥" + fee.consultFee);
        }
        super.OnBack(what, data, result, extra);
    }

    @OnClick({R.id.apply_hos_rt, R.id.apply_dept_rt, R.id.apply_doc_rt, R.id.apply_consult_type_rt, R.id.bottom_btn})
    public void onClick(View view) {
        // Every picker launch carries the current hospital, department and doctor, whichever
        // button was pressed.
        SelectBean selectBean = new SelectBean();
        selectBean.selectDoc = doc;
        selectBean.seletHos = hos;
        selectBean.selectDept = dept;
        switch (view.getId()) {
            case R.id.apply_hos_rt:
                // The second string argument is the step number "2" to "5". These are the same
                // numbers that onBack switches on through event.position to decide which field an
                // event fills.
                ActivityUtile.startActivity(ConsultImportActivity.class,
                        consultMode + "",
                        "2", selectBean);
                break;
            case R.id.apply_dept_rt:
                // A department can only be picked after a hospital; otherwise a toast is shown and
                // nothing is launched.
                if (hos == null) {
                    ToastUtile.showToast("请先选择医院信息");
                    return;
                }
                ActivityUtile.startActivity(ConsultImportActivity.class,
                        consultMode + "",
                        "3", selectBean);
                break;
            case R.id.apply_doc_rt:
                // A doctor can only be picked after a department, in the same way.
                if (dept == null) {
                    ToastUtile.showToast("请先选择科室信息");
                    return;
                }
                ActivityUtile.startActivity(ConsultImportActivity.class,
                        consultMode + "",
                        "4", selectBean);
                break;
            case R.id.apply_consult_type_rt:
                ActivityUtile.startActivity(ConsultImportActivity.class,
                        consultMode + "",
                        "5", selectBean);
                break;

            // hos and dept are dereferenced without checks. This relies on refreshNextButton
            // enabling the button only when a hospital, a department and a type have been chosen.
            case R.id.bottom_btn:
                if (consultMode == 0) {//协助诊疗
                    ConsultGroupApplyAssReq applyAssReq = new ConsultGroupApplyAssReq();
                    applyAssReq.hopeHosId = hos.hosId;
                    applyAssReq.hopeDeptId = dept.deptId;
                    applyAssReq.consultGroupType = consultGroupType;
                    // In assistance mode the doctor is optional, so hopeDocId stays unset when no
                    // doctor was picked.
                    if (doc != null)
                        applyAssReq.hopeDocId = doc.docId;
                    ActivityUtile.startActivity(ConsultGroupData1Activity.class, consultMode + "", applyAssReq);
                } else {
                    // Every mode other than 0 fills the accept-side ids, including a doctor id
                    // that refreshNextButton makes required in mode 1.
                    ConsultGroupApplyReq applyReq = new ConsultGroupApplyReq();
                    applyReq.acceptHosId = hos.hosId;
                    applyReq.acceptDeptId = dept.deptId;
                    applyReq.consultGroupType = consultGroupType;
                    applyReq.acceptDocId = doc.docId;
                    ActivityUtile.startActivity(ConsultGroupData1Activity.class, consultMode + "", applyReq);
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(ConsultGroupSelectEvent event) {
        // Events addressed to another class are ignored.
        if (!event.matchesName(getClass().getName())) {
            return;
        }

        // A pager whose mode differs from the event's groupType ignores it, so two pagers of
        // different modes do not both take the same selection.
        if (consultMode != event.groupType) {
            return;
        }

        switch (event.position) {
            case 2:
                SysHos hos = event.hospital;
                // Choosing a different hospital clears the department and doctor, since they were
                // picked under the old one; choosing the same hospital again keeps them. For
                // example, with hospital A and department X chosen, picking hospital B nulls dept
                // and doc, blanks both texts, and the refresh at the end disables the button.
                if (ConsultGroupApplyPager.this.hos != null) {
                    if (!ConsultGroupApplyPager.this.hos.hosId.equals(hos.hosId)) {
                        dept = null;
                        doc = null;
                        applyDeptTv.setText("");
                        applyDocTv.setText("");
                    }
                }
                ConsultGroupApplyPager.this.hos = hos;
                applyHosTv.setText(ConsultGroupApplyPager.this.hos.hosName);

                //发出网络请求
                String docHosId = baseActivity.baseApplication.getSysDoc().docHosId;
                feeManager.setGroupFeeHospitals(docHosId, hos.hosId);
                feeManager.sendGroupFee();
                break;
            case 3:
                SysDept dept = event.department;
                if (ConsultGroupApplyPager.this.dept != null) {
                    // A different department clears only the doctor; the hospital stays.
                    if (!ConsultGroupApplyPager.this.dept.deptId.equals(dept.deptId)) {
                        doc = null;
                        applyDocTv.setText("");
                    }
                }
                ConsultGroupApplyPager.this.dept = dept;
                applyDeptTv.setText(ConsultGroupApplyPager.this.dept.deptName);
                break;
            case 4:
                doc = event.doctor;
                applyDocTv.setText(doc.docName);
                break;
            case 5:
                consultGroupType = event.remark;
                applyConsultTypeTv.setText(consultGroupType);
                break;
        }

        // The button state is re-checked after every accepted event, including positions that
        // matched no case.
        refreshNextButton();
    }

    /**
     * Always resets to greyed and disabled first, then enables only if every requirement passes.
     * For example, in mode 1 with a hospital, department and type but no doctor the button stays
     * disabled, while in mode 0 the same choices enable it.
     */
    private void refreshNextButton() {
        // disabled until the selection is complete again
        nextBtn.setTextColor(baseActivity.getResources().getColor(R.color.color99));
        nextBtn.setEnabled(false);
        if (hos == null) {
            return;
        }
        if (dept == null) {
            return;
        }
        // An empty type string counts as not chosen, the same as null.
        if (TextUtils.isEmpty(consultGroupType)) {
            return;
        }

        if (1 == consultMode)
            if (doc == null) {
                return;
            }

        nextBtn.setTextColor(baseActivity.getResources().getColor(R.color.colorfffefe));
        nextBtn.setEnabled(true);
    }

}
