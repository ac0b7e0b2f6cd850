/*
 * Loads one of four kinds of inpatient record lists. setParams maps the numeric type to a service
 * name and fills the request, creating it on first use, and must run before loadList. The callback
 * receives the reply's list with LIST_CODE as its success code, whatever type is passed in.
 */
package com.app.net.manager.check;

import com.app.net.common.BaseManager;
import com.app.net.common.NetSource;
import com.app.net.common.RequestBack;
import com.app.net.req.check.HosInReq;
import com.app.net.res.ResultObject;
import com.app.net.res.check.Emr3VGpBrryjl;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 病历管理
 * 
 */
public class PatDiseaseListManager extends BaseManager {

	public static final int TYPE_ADMISSION = 2;
	public static final int TYPE_PROCESS = 3;
	public static final int TYPE_SURGERY = 4;
	public static final int TYPE_RECORD = 5;

	public static final int LIST_CODE = 85765;

	public HosInReq request;

	public PatDiseaseListManager(RequestBack back) {
		super(back);
	}

	/**
	 * 设置查询参数
	 * 
	 * @param type
	 *            类型
	 * @param idCard
	 *            就诊卡号
	 * @param acceId
	 *            医院id
	 */
	public void setParams(int type, String idCard, String acceId) {
		if (null == request) {
			request = new HosInReq();
		}

		// The service is recomputed on every call, so reusing the manager with a new type switches
		// the operation.
		request.service = resolveService(type);
		request.acceId = acceId;
		request.idCard = idCard;
	}

	public void loadList() {

		CheckApi checkApi = NetSource.getRetrofit().create(CheckApi.class);
		Call<ResultObject<Emr3VGpBrryjl>> call = checkApi.queryHosIn(getHeaders(request), request);

		call.enqueue(new DataManagerListener<ResultObject<Emr3VGpBrryjl>>(request) {
			@Override
			public Object parseResponse(Response<ResultObject<Emr3VGpBrryjl>> response) {
				return response.body().getList();
			}

			@Override
			public int getSuccessCode(int type) {
				return LIST_CODE;
			}
		});
	}

	private String resolveService(int type) {
		// Types other than 2 to 5 leave this empty string as the service. For example, type 1
		// sends an empty service, while type 3 sends nethos.book.disease.process.
		String service = "";
		switch (type) {
		case TYPE_ADMISSION: // 入院
			service = "nethos.book.emr.adminssion";
			break;
		case TYPE_PROCESS: // 病程
			service = "nethos.book.disease.process";
			break;
		case TYPE_SURGERY:
			service = "nethos.book.emr.surgery";
			break;
		case TYPE_RECORD:
			service = "nethos.book.disease.record";
			break;
		}
		return service;
	}

}
