/*
 * Decides whether the doctor may start a prescription, and gathers what the booking page needs.
 * prescriptionOption first checks the doctor's prescription flag; when it is off, it shows a
 * notice dialog and stops. Otherwise it asks SignGetManager for the doctor's electronic
 * signatures. OnBack receives every network result: an audited signature leads on to
 * getPrescriptionToken, and any other result opens MineSignActivity. Token results fill docToken
 * first and then patToken, and each one calls getPrescriptionToken again. bookPrescription copies
 * both tokens, serviceId and serviceType into a SendPrescriptionInfo and opens
 * BookPrescriptionActivity with it.
 */
package com.app.ui.activity.prescription;

import android.text.TextUtils;

import com.app.net.manager.prescription.PrescriptionTkoenManager;
import com.app.net.manager.prescription.SignGetManager;
import com.app.net.res.prescription.SendPrescriptionInfo;
import com.app.net.res.prescription.SysDocElectronicSignature;
import com.app.ui.activity.base.BaseActivity;
import com.app.ui.activity.video.VideoManageActivity;
import com.app.ui.dialog.DialogFunctionSelect;
import com.app.utiles.other.ActivityUtile;

import java.util.List;

public class BasePrescriptionActivity extends VideoManageActivity
{
	protected String docToken;	//当前医生的token
	protected String patToken;	//当前就诊人的token
	public String serviceId;	//预约对于的单号
	public String serviceType;	//预约对于的类型

	/**
	 * Created on the first getPrescriptionToken call; its results come back through OnBack under
	 * the PrescriptionTkoenManager codes.
	 */
	protected PrescriptionTkoenManager prescriptionTkoenManager;
	private SignGetManager signGetManager;

	@Override
	public void OnBack(int what, Object obj, String code, String codeMsg) {

		// Each branch closes the loading dialog before acting, and super.OnBack runs after the
		// switch for every code, including ones not listed here.
		switch (what) {
			case PrescriptionTkoenManager.FAILURE_CODE :
				dialogDismiss();
				break;
			case PrescriptionTkoenManager.SUCCESS_CODE :	//获取token
				dialogDismiss();
				// Tokens are filled in order: the first success sets docToken and the second sets
				// patToken, each time calling getPrescriptionToken to continue the chain. Once
				// both are set, later successes change nothing.
				if(TextUtils.isEmpty(docToken)){
					docToken = (String) obj;
					getPrescriptionToken();
				}else if(TextUtils.isEmpty(patToken)){
					patToken = (String) obj;
					getPrescriptionToken();
				}
				break;
			case SignGetManager.FAILURE_CODE :	//获取签名图片失败
				dialogDismiss();
				break;
			case SignGetManager.SUCCESS_CODE :			//获取签名图片成功
				dialogDismiss();
				List<SysDocElectronicSignature> signs= (List<SysDocElectronicSignature>) obj;
				// Only the first entry's status is checked. A null or empty list, or a first
				// status such as CHECKING, opens the signature screen and skips the token step.
				if(signs==null || signs.size()==0 || !"AUDIT_SUCCESS".equals(signs.get(0).status) ) {		//未设置电子签名
					ActivityUtile.startActivity(MineSignActivity.class);
					break;
				}
				getPrescriptionToken();
				break;
		}
		super.OnBack(what, obj, code, codeMsg);
	}

	/**
	 * Only creates the manager, on the first call; this method sends no token request itself.
	 */
	protected void getPrescriptionToken() {
		if(prescriptionTkoenManager==null){
			prescriptionTkoenManager = new PrescriptionTkoenManager(this);
		}
	}

	@Override
	protected void onDialogLeftClick() {
		super.onDialogLeftClick();
	}

	/**
	 * 开处方
	 */
	protected void prescriptionOption() {

		// With the flag off, the dialog is built once, reused, filled with new texts and shown,
		// and no signature request is made.
		if(!baseApplication.getSysDoc().prescriptionStatus) {
			if(dialogFunctionSelect==null){
				dialogFunctionSelect =new DialogFunctionSelect(this);
				dialogFunctionSelect.setDialogClickListener(new BaseActivity.DialogSelect());
			}
			dialogFunctionSelect.setTexts("很抱歉，开处方功能在试点中，暂未全面开放", "若您希望使用开处方功能，可以联系我们为您尽快处理", "联系医助", "我知道了");
			dialogFunctionSelect.setLeftRightColors(0xff1A96D5,0xff999999);
			dialogFunctionSelect.show();
			return ;
		}

		if(signGetManager==null){
			signGetManager = new SignGetManager(this);
		}
		// initRequest runs before every requestSign; the loading dialog stays up until OnBack
		// dismisses it on success or failure.
		signGetManager.initRequest();
		signGetManager.requestSign();
		dialogShow();
	}


	/**
	 * 预约处方
	 */
	protected void bookPrescription() {
		// Fields not yet filled by the token callbacks are passed on as null.
		SendPrescriptionInfo sendPrescriptionInfo = new SendPrescriptionInfo();
		sendPrescriptionInfo.docToken = this.docToken;
		sendPrescriptionInfo.patToken = this.patToken;
		sendPrescriptionInfo.serviceId = this.serviceId;
		sendPrescriptionInfo.serviceType = this.serviceType;
		ActivityUtile.startActivityWithSerializable(BookPrescriptionActivity.class, sendPrescriptionInfo);
	}

}
