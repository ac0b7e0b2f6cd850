/*
 * Creates a new patient group or renames an existing one through the same endpoint. Each setter
 * chooses the operation by writing its own service name into the shared request. send posts that
 * request and hands the group from the response body to the listener under codes 301 and 302.
 * Because the request is reused, the setter called last decides which service is sent.
 */
package com.app.net.manager.pat;

import com.app.net.common.BaseManager;
import com.app.net.common.NetSource;
import com.app.net.common.RequestBack;
import com.app.net.req.pat.AddPatGroupReq;
import com.app.net.res.ResultObject;
import com.app.net.res.pat.DocPatGroup;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 医生添加患者 分组
 */

public class AddPatGroupManager extends BaseManager {

    AddPatGroupReq request;

    public static final int startCode = 301;
    public static final int endCode = 302;

    public AddPatGroupManager(RequestBack requestBack) {
        super(requestBack);
    }

    /**
     * Sets only the name and the add service; a groupId left on the reused request by an earlier
     * setModifyGroup stays in place.
     */
    public void setGroupName(String name){
        if(request==null){
            request=new AddPatGroupReq();
        }
        request.service="nethos.doc.pat.group.add";
        request.groupName=name;
    }
    /**
     * Picks the modify service and names the group to change by groupId.
     */
    public void setModifyGroup(String name,String groupId){
        if(request==null){
            request=new AddPatGroupReq();
        }
        request.service="nethos.doc.pat.group.modify";
        request.groupId=groupId;
        request.groupName=name;
    }

    public void send(String from) {
        Call<ResultObject<DocPatGroup>> dataCall= NetSource.getRetrofit().create(ApiPat.class).addPatGroup(getHeaders(request),request);
        dataCall.enqueue(new DataManagerListener<ResultObject<DocPatGroup>>(request,from) {

            @Override
            public Object parseResponse(Response<ResultObject<DocPatGroup>> response) {
                // Returns the DocPatGroup wrapped in the ResultObject body, so the listener
                // receives the group itself; this relies on the body being present when the
                // listener calls it.
                return response.body().getObj();
            }

            @Override
            public int getStartCode(int code) {
                return startCode;
            }

            @Override
            public int getEndCode(int code) {
                return endCode;
            }
        });
    }
}
