/*
 * Loads a patient's inspection list for an ID card and acceId. setPatientParams creates and fills
 * the request and must run before loadList, which posts it and gives the callback the reply's
 * list.
 */
package com.app.net.manager.check;

import com.app.net.common.BaseManager;
import com.app.net.common.NetSource;
import com.app.net.common.RequestBack;
import com.app.net.req.pat.PatInspectionReq;
import com.app.net.res.ResultObject;
import com.app.net.res.check.BookEmrPatient;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 病历检验
 * 
 */
public class InspectionManager extends BaseManager {

	public static final int INSPECT_TYPE = 78451;
	private PatInspectionReq request;

	public InspectionManager(RequestBack back) {
		super(back);
	}

	public void setPatientParams(String idCard, String acceId) {
		if (null == request) {
			request = new PatInspectionReq();
		}
		request.idCard = idCard;
		request.acceId = acceId;
	}

	public void loadList() {

		CheckApi checkApi = NetSource.getRetrofit().create(CheckApi.class);
		Call<ResultObject<BookEmrPatient>> call = checkApi.queryPatInspection(getHeaders(request), request);

		call.enqueue(new DataManagerListener<ResultObject<BookEmrPatient>>(request) {
			@Override
			public Object parseResponse(Response<ResultObject<BookEmrPatient>> response) {
				return response.body().getList();
			}

			@Override
			public int getSuccessCode(int type) {
				// Every success is reported as 78451 whatever type is passed in, a value
				// InspectionListManager also uses as OUTPATIENT_TYPE.
				return INSPECT_TYPE;
			}
		});
	}

}
