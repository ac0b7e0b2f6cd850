/*
 * Collects the hospital, department and job title for registration, then passes the filled
 * RegisterReq on to the picture-data screen. On start the hospital list is loaded, and its reply
 * in OnBack builds a hospital popup and creates the department manager. Picking a hospital through
 * PopupClick stores its id, clears any chosen department and loads that hospital's departments,
 * with progress tracked in getDeptState. The department reply builds the department popup.
 * selectType records which popup is open, because both popups share the PopupClick class.
 */
package com.app.ui.activity.account.register;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.net.manager.hospital.HospitalDeptManger;
import com.app.net.manager.hospital.HospitalManger;
import com.app.net.req.register.RegisterReq;
import com.app.net.res.hospital.SysDept;
import com.app.net.res.hospital.SysHos;
import com.app.ui.activity.R;
import com.app.ui.activity.action.NormalActionBar;
import com.app.ui.adapter.HospitalAdapter;
import com.app.ui.adapter.HospitalDeptAdapter;
import com.app.ui.popup.ListPopupWindow;
import com.app.utiles.other.ActivityUtile;
import com.app.utiles.other.ToastUtile;

import java.util.List;

public class RegisteWorkDataActivity extends NormalActionBar {
    @BindView(R.id.hos_name_tv)
    TextView hosNameTv;
    @BindView(R.id.hos_name_rl)
    RelativeLayout hosNameRl;
    @BindView(R.id.dep_name_tv)
    TextView depNameTv;
    @BindView(R.id.dep_name_rl)
    RelativeLayout depNameRl;
    @BindView(R.id.work_name_et)
    EditText workNameEt;

    private RegisterReq req;
    /**
     * Stays null until the hospital list arrives, so a tap on the hospital icon before then does
     * nothing.
     */
    private ListPopupWindow hospitalSelectWindow;
    private String hosId;
    private ListPopupWindow deptSelectWindow;
    /**
     * Reset to empty whenever a new hospital is picked, so a department from an earlier hospital
     * cannot be submitted.
     */
    private String hosDeptId;
    private int getDeptState;//1:表示正在加载 2：表示请求加载失败 3：表示加载成功 0：表示初始状态
    private HospitalDeptManger deptManger;
    private HospitalManger hospitalManger;
    /**
     * Set to 1 while the hospital popup is shown and 2 for the department popup. PopupClick reads
     * it to know what the chosen row holds.
     */
    private int selectType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit_work, true);
        setBarColor();
        setBarTvText(1, "完善信息");
        setBarBack();
        ButterKnife.bind(this);
        req = (RegisterReq) getObjectExtra("bean");
        hospitalManger=new HospitalManger(this);
        doRequest();
    }
    @Override
    protected void doRequest() {
        hospitalManger.load();
    }

    @Override
    @OnClick({R.id.hos_name_iv, R.id.dep_name_iv, R.id.submit_in_button})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.hos_name_iv:
                if (hospitalSelectWindow != null) {
                    selectType = 1;
                    hospitalSelectWindow.showAsDropDown(hosNameRl);
                }
                break;
            case R.id.dep_name_iv:
                // State 0 means no hospital has been picked yet. Outside states 0 and 3, getDept
                // handles the tap: in state 1 it only shows the loading dialog again, and in state
                // 2 it starts a new load.
                if (getDeptState == 0) {
                    ToastUtile.showToast("请先选择医院");
                    break;
                }
                if (getDeptState == 3) {
                    if (deptSelectWindow != null) {
                        selectType = 2;
                        deptSelectWindow.showAsDropDown(depNameRl);
                    }
                } else {
                    getDept(hosId);
                }
                break;
            case R.id.submit_in_button:
                String workName = workNameEt.getText().toString();
                // The ids are checked rather than the shown names, since the ids are set only by a
                // popup pick.
                if (TextUtils.isEmpty(hosId)) {
                    ToastUtile.showToast("请输入您的置业医院");
                    break;
                }
                if (TextUtils.isEmpty(hosDeptId)) {
                    ToastUtile.showToast("请输入您的科室名称");
                    break;
                }
                if (TextUtils.isEmpty(workName)) {
                    ToastUtile.showToast("请输入您职称");
                    break;
                }
                // The three values are written only once every check has passed, so a failed check
                // leaves req unchanged.
                req.docTitle = workName;
                req.docHosId = hosId;
                req.docDeptId = hosDeptId;
                ActivityUtile.startActivityWithSerializable(RegistePictureDataActivity.class, req);
                break;
        }
    }

    @Override
    public void OnBack(int type, Object data, String msg, String allData) {
        switch (type){
            // Each list reply builds a fresh popup and adapter. The department manager is created
            // here, and getDept is reachable only through a hospital pick from this popup, so the
            // manager exists before any department load starts.
            case HospitalManger.CODE_HOSPITAL_LIST:
                List<SysHos> sysHoses= (List<SysHos>) data;
                HospitalAdapter hospitalAdapter=new HospitalAdapter();
                hospitalSelectWindow=new ListPopupWindow(this,hospitalAdapter);
                hospitalSelectWindow.setSelectListener(new PopupClick());
                hospitalSelectWindow.setWidth(hosNameRl.getWidth());
                hospitalAdapter.setItems(sysHoses);
                loadingSucceed();
                if(deptManger==null){
                    deptManger=new HospitalDeptManger(this);
                }
                break;
            case HospitalDeptManger.CODE_DEPT_LIST://科室成功
                // State 3 makes the next department tap open this popup instead of reloading.
                getDeptState = 3;
                List<SysDept> sysDeptList = (List<SysDept>) data;

                HospitalDeptAdapter hospitalDeptAdapter = new HospitalDeptAdapter();
                deptSelectWindow = new ListPopupWindow(this, hospitalDeptAdapter);
                deptSelectWindow.setSelectListener(new PopupClick());
                deptSelectWindow.setWidth(depNameRl.getWidth());
                hospitalDeptAdapter.setItems(sysDeptList);
                deptManger.dismissLoadingDialog();
                break;
            case HospitalDeptManger.CODE_DEPT_ERROR://科室失败
                // State 2 makes the next department tap start a new load through getDept.
                getDeptState = 2;
                deptManger.dismissLoadingDialog();
                break;
            // Any other reply code is treated as a failed page load.
            default:
                loadingFailed();
                break;
        }
        super.OnBack(type, data, msg, allData);
    }
    private void getDept(String hospitalId) {
        if (TextUtils.isEmpty(hospitalId)){
            return;
        }
        // While a load is running, a further call only shows the dialog again and sends no second
        // request.
        if (getDeptState == 1) {
            deptManger.showLoadingDialog(this);
            return;
        }
        getDeptState = 1;
        deptManger.setHosId(hospitalId);
        deptManger.load();
        deptManger.showLoadingDialog(this);
    }
    class PopupClick implements ListPopupWindow.OnPopupSelectListener {

        @Override
        public void onPopupItemSelect(AdapterView<?> parent, View view, int position, long id) {
            // Picking a hospital requests its departments and clears the old department. getDept
            // moves the state off 3, so the earlier hospital's department popup is not reused.
            if (selectType == 1) {
                SysHos sysHos = (SysHos) parent.getItemAtPosition(position);
                hosId = String.valueOf(sysHos.hosId);
                hosNameTv.setText(sysHos.hosName);
                getDept(hosId);
                hosDeptId = "";
                depNameTv.setText("");
            }
            if (selectType == 2) {
                SysDept sysDept = (SysDept) parent.getItemAtPosition(position);
                hosDeptId = String.valueOf(sysDept.deptId);
                depNameTv.setText(sysDept.deptName);
            }
        }
    }


}
