/*
 * Loads the team list. loadMyTeam creates the request if needed and sends it; sendRequest posts
 * through DocApi.getMyTeam and passes getList() of the reply to the listener. Calling sendRequest
 * on its own before loadMyTeam sends a null request. No fields are set, so every call sends the
 * same body. The codes are fixed constants, returned without the base resolution.
 */
package com.app.net.manager.doc;

import com.app.net.common.BaseManager;
import com.app.net.common.NetSource;
import com.app.net.common.RequestBack;
import com.app.net.req.doc.MyTeamReq;
import com.app.net.res.ResultObject;
import com.app.net.res.team.TeamInfoVo;

import retrofit2.Response;

public class MyTeamManager extends BaseManager {

    public static final int REQUEST_CODE = 0xd59f;
    public static final int RESPONSE_CODE = 0x17dcd;

    MyTeamReq req;

    public MyTeamManager(RequestBack _requestBack) {
        super(_requestBack);
    }

    public void loadMyTeam() {
        if (null == req) {
            req = new MyTeamReq();
        }
        // Sending right after the null check makes loadMyTeam the entry point that works on a
        // fresh manager.
        sendRequest();
    }


    public void sendRequest() {
        NetSource.getRetrofit()
                .create(DocApi.class)
                .getMyTeam(getHeaders(req), req)
                .enqueue(new DataManagerListener<ResultObject<TeamInfoVo>>(req) {
                    @Override
                    public Object getData(Response<ResultObject<TeamInfoVo>> response) {
                        return response.body().getList();
                    }

                    @Override
                    public int resolveRequestCode(int code) {
                        return REQUEST_CODE;
                    }

                    @Override
                    public int resolveResponseCode(int code) {
                        return RESPONSE_CODE;
                    }
                });
    }


}
