/*
 * Builds a consult group-list request and sends it asynchronously through the shared Retrofit
 * client, passing the list from the response to the callback given at construction. setAction
 * creates and fills the request, so it must run before loadGroups, which otherwise sends a null
 * request.
 */
package com.app.net.manager.consult.pager;

import com.app.net.common.BaseManager;
import com.app.net.common.NetSource;
import com.app.net.common.RequestBack;
import com.app.net.manager.consult.ApiConsult;
import com.app.net.req.consult.ConsultVideosReq;
import com.app.net.res.ResultObject;
import com.app.net.res.consult.ConsultGroup;

import retrofit2.Response;

public class ConsultRemoteManager extends BaseManager {

    /**
     * Created lazily by setAction and reused after that, so values from an earlier call stay
     * unless they are overwritten.
     */
    private ConsultVideosReq request;

    public ConsultRemoteManager(RequestBack backInterface) {
        super(backInterface);
    }

    /**
     * Action 0 sets aspectUser to "init" and 1 sets it to "accept"; any other value leaves
     * aspectUser as it was, while service is always reset to the group list.
     */
    public void setAction(int action) {
        if (request == null) {
            request = new ConsultVideosReq();
        }
        request.service = "nethos.consult.group.list";
        switch (action) {
            case 0:
                request.aspectUser = "init";
                break;
            case 1:
                request.aspectUser = "accept";
                break;
            default:
                break;
        }
    }

    public void loadGroups() {
        NetSource.getRetrofit().create(ApiConsult.class).consultVideoGroup(getHeaderMap(request), request).enqueue(new DataManagerListener<ResultObject<ConsultGroup>>(request) {
            @Override
            public Object parseResult(Response<ResultObject<ConsultGroup>> response) {
                // Only the list part of the result body is handed on to the listener.
                return response.body().getList();
            }
        });
    }


}
