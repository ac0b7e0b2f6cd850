/*
 * Loads inspection lists from one of three services. setQueryParams must run first: it creates the
 * request, picks the service from the type string and records whether dates group by year or
 * month. loadList passes that unit with the request to the listener, whose callback gets the
 * reply's list under fixed result codes.
 */
package com.app.net.manager.check;

import android.content.Context;

import com.app.net.common.BaseManager;
import com.app.net.common.NetSource;
import com.app.net.common.RequestBack;
import com.app.net.req.check.InspectionListReq;
import com.app.net.res.ResultObject;
import com.app.net.res.check.InspectOutpatientVo;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 病历检验
 * 
 */
public class InspectionListManager extends BaseManager {

	private InspectionListReq request;

	public static final int OUTPATIENT_TYPE = 78451;
	public static final int EMR_TYPE = 78450;

	private String dateUnit;

	public InspectionListManager(RequestBack back) {
		super(back);
	}

	public void setQueryParams(String type,String idCard, String acceId, String startDate, String endDate, boolean byYear) {
		if (null == request) {
			request = new InspectionListReq();
		}
		
		// Only "1", "2" and "3" set a service. Any other type keeps whatever service is already on
		// the request, and a null type throws.
		if (type.equals("1")){
			request.service = "nethos.book.emr.inspect";
		}
		if (type.equals("2")){
			request.service = "nethos.book.inspect.outpatient.all";
		}
		if (type.equals("3")){
			request.service = "nethos.book.emr.inspect.all";
		}

		if (byYear) {
			dateUnit = "year";
		} else {
			dateUnit = "month";
		}

		request.acceId = acceId;
		request.idCard = idCard;
		request.startDate = startDate;
		request.endDate = endDate;

	}

	public void loadList() {

		CheckApi checkApi = NetSource.getRetrofit().create(CheckApi.class);
		Call<ResultObject<InspectOutpatientVo>> call = checkApi.queryInspectionList(getHeaders(request), request);

		call.enqueue(new DataManagerListener<ResultObject<InspectOutpatientVo>>(
				request, dateUnit) {
			@Override
			public Object parseResponse(Response<ResultObject<InspectOutpatientVo>> response) {
				return response.body().getList();
			}

			@Override
			public int getSuccessCode(int type) {
				// Ignores type and reports 78451, the same value as
				// InspectionManager.INSPECT_TYPE.
				return OUTPATIENT_TYPE;
			}

			@Override
			public int getFailCode(int type) {
				// Hands EMR_TYPE to the parent's getFailCode in place of the incoming type.
				return super.getFailCode(EMR_TYPE);
			}
		});
	}

    /**
     * Shows a waiting dialog on the screen until reset().
     */
    public void setActivity(Context context) {
        showWaiting(context);
    }

    public void reset() {
        dismissWaiting();
    }
}
