/*
 * Sends a grab request for one consult id: setConsultId fills a reused request and submitGrab
 * posts it asynchronously through the shared Retrofit client, passing the whole response body to
 * the callback. setConsultId must run first, because the request starts null.
 */
package com.app.net.manager.consult.team;

import com.app.net.common.BaseManager;
import com.app.net.common.NetSource;
import com.app.net.common.RequestBack;
import com.app.net.manager.consult.ApiConsult;
import com.app.net.req.consult.ConsultTeamGrabReq;
import com.app.net.res.BaseResult;

import retrofit2.Response;

public class ConsultTeamGrabManager extends BaseManager {

    public static final int REQUEST_CODE_GRAB = 2631;
    public static final int REQUEST_CODE_GRAB_RETRY = 2632;


    private ConsultTeamGrabReq request;

    public ConsultTeamGrabManager(RequestBack backInterface) {
        super(backInterface);
    }

    public void setConsultId(String consultId) {
        if (request == null) {
            request = new ConsultTeamGrabReq();
        }
        // Only consultId is set, so calling again just replaces the id on the same request.
        request.consultId = consultId;
    }

    public void submitGrab() {
        NetSource.getRetrofit().create(ApiConsult.class).grabConsultTeam(getHeaderMap(request), request).enqueue(new DataManagerListener<BaseResult>(request) {
            @Override
            public Object parseResult(Response<BaseResult> response) {
                // The whole BaseResult body goes to the callback, not a list or object inside it.
                return response.body();
            }

            @Override
            public int getRequestCode(int requestCode) {
                // REQUEST_CODE_GRAB replaces the incoming code before the base implementation
                // handles it; the retry code uses REQUEST_CODE_GRAB_RETRY the same way.
                return super.getRequestCode(REQUEST_CODE_GRAB);

            }

            @Override
            public int getRetryCode(int code) {
                return super.getRetryCode(REQUEST_CODE_GRAB_RETRY);
            }
        });
    }

}
