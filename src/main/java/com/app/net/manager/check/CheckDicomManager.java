/*
 * Builds a DICOM image request and sends it to one of two services, tagging the parsed result with
 * the choice so the callback can tell them apart. Parameters go into a CheckDicomReq that is
 * created on first use and that later setters overwrite field by field, so one of the two setters
 * must run before loadImage.
 */
package com.app.net.manager.check;

import com.app.net.common.BaseManager;
import com.app.net.common.NetSource;
import com.app.net.common.RequestBack;
import com.app.net.req.check.CheckDicomReq;
import com.app.net.res.ResultObject;
import com.app.net.res.check.CheckDicomResult;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Dicom 图片加载
 * 
 */
public class CheckDicomManager extends BaseManager {

	public CheckDicomReq request;

	public CheckDicomManager(RequestBack back) {
		super(back);
	}

	/**
	 * 参数填充
	 * 
	 * @param patientId  会员id
	 * @param studyPk    影像PK集合
	 * @param accessionNumber  影像id
	 * @param hospitalId  医院id
	 * @param mediId  用户id
	 */
	public void fillParams(String patientId, String studyPk, String accessionNumber, String hospitalId, 
			String mediId) {
		if (null == request) {
			request = new CheckDicomReq();
		}
		request.patientId = patientId;
		request.studyPk = studyPk;
		request.accessionNumber = accessionNumber;
		request.hospitalId = hospitalId;
		request.mediId = mediId;
	}

	/**
	 * Leaves patientId, studyPk and hospitalId as an earlier fillParams set them, or unset on a
	 * newly created request.
	 */
	public void setAccessionAndMediId(String accessionNumber, String mediId) {
		if (null == request) {
			request = new CheckDicomReq();
		}
		request.accessionNumber = accessionNumber;
		request.mediId = mediId;
	}

	
	/**
	 * 加载图片
	 * 
	 * @param show 是否显示图片
	 */
	public void loadImage(final boolean show, String patName) {
		// nethos.book.image.access

		request.service = "nethos.book.image.access";

		// The service field is rewritten on every call, so a request reused after show was true
		// goes back to the access service.
		if (show) {
			// 显示图片走另外的服务
			request.service = "nethos.book.image.result";
		}

		CheckApi checkApi = NetSource.getRetrofit().create(CheckApi.class);
		Call<ResultObject<CheckDicomResult>> call = checkApi.queryCheckDicom(getHeaders(request), request);


		call.enqueue(new DataManagerListener<ResultObject<CheckDicomResult>>(request, patName) {
			@Override
			public Object parseResponse(Response<ResultObject<CheckDicomResult>> response) {
				CheckDicomResult obj = response.body().getObj();
				if (obj != null) {
					// A null obj is passed on untouched, with no isShow flag.
					obj.isShow = show;
				}
				return obj;
			}
		});
	}
}
