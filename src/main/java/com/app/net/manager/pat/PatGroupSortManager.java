/*
 * Saves a new order for the doctor's patient groups. setGroupIdList puts the ordered group ids on
 * a reusable request, and sendRequest posts it asynchronously through the shared Retrofit client.
 * The listener takes the single group object out of the reply and reports codes 0x41 and 0x42.
 */
package com.app.net.manager.pat;

import com.app.net.common.BaseManager;
import com.app.net.common.NetSource;
import com.app.net.common.RequestBack;
import com.app.net.req.pat.PatGroupSortReq;
import com.app.net.res.ResultObject;
import com.app.net.res.pat.DocPatGroup;

import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * 修改用户分组排序
 */
public class PatGroupSortManager extends BaseManager {
    public PatGroupSortManager(RequestBack requestBack) {
        super(requestBack);
    }

    PatGroupSortReq request;
    public static final int firstCode = 0x41;
    public static final int secondCode = 0x42;

    public void setGroupIdList(List<String> groupIdList) {
        if (request == null) {
            request = new PatGroupSortReq();
        }
        // A null list is replaced by an empty one, so a list is always sent. A non-null list is
        // stored as is, not copied, so the caller's later changes to it show up in the request.
        request.groupIdList = groupIdList == null ? new ArrayList<String>() : groupIdList;
    }


    @SuppressWarnings("unchecked")
    public void sendRequest() {
        NetSource.getRetrofit().create(ApiPat.class)
                .patGroupSort(getHeaders(request), request)
                .enqueue(new DataManagerListener<ResultObject<DocPatGroup>>(request) {
                    @Override
                    public Object getResult(Response<ResultObject<DocPatGroup>> response) {
                        return response.body().getObj();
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
