/*
 * Loads a patient's consultation records page by page. init creates the pager only once, setFilter
 * narrows it by patient, statuses and types, and loadData posts it asynchronously through the
 * shared Retrofit client. On a reply, the paginator goes back to this manager and only the list is
 * handed on, with codes 3301 and 3302.
 */
package com.app.net.manager.pat;

import com.app.net.common.NetSource;
import com.app.net.common.RequestBack;
import com.app.net.manager.base.BasePageManager;
import com.app.net.req.pat.PatConsultListReq;
import com.app.net.res.ResultObject;
import com.app.net.res.consult.ConsultInfoVo;

import retrofit2.Response;

import java.util.List;

/**
 * 患者的咨询记录列表
 */
public class PatConsultListManager extends BasePageManager<PatConsultListReq> {
    public static final int firstCode = 3301;
    public static final int secondCode = 3302;

    public PatConsultListManager(RequestBack requestBack) {
        super(requestBack);
    }

    @Override
    public void init() {
        // The null check keeps an existing pager, and the filter stored on it, if init runs again.
        if (pager == null) {
            pager = new PatConsultListReq();
        }
    }

    public void setFilter(String patId, List<String> statusList, List<String> typeList) {
        pager.statusList = statusList;
        pager.typeList = typeList;
        pager.patId = patId;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void loadData() {
        NetSource.getRetrofit().create(ApiPat.class)
                .patConsultList(getHeaders(pager), pager)
                .enqueue(new DataManagerListener<ResultObject<ConsultInfoVo>>(pager) {
                    @Override
                    public Object getResult(Response<ResultObject<ConsultInfoVo>> response) {
                        // Stores the reply's paging details on the outer manager before the list
                        // is returned, so page state follows the latest reply.
                        PatConsultListManager.this.setPaginator(response.body().getPaginator());
                        return response.body().getList();
                    }

                    @Override
                    public int getFirstCode(int code) {
                        return firstCode;
                    }

                    @Override
                    public int getSecondCode(int code) {
                        return secondCode;
                    }
                });
    }
}
