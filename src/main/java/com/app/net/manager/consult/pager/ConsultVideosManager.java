/*
 * Holds one consult-list request that several setters shape before loadVideos sends it with the
 * shared Retrofit client, passing the body's list to the callback. Each setter creates the request
 * on first use and then overwrites only the fields it touches, so fields such as statusList or
 * subStatus from earlier calls carry over into the next load. One setter must run before
 * loadVideos, since the request starts null.
 */
package com.app.net.manager.consult.pager;

import com.app.net.common.BaseManager;
import com.app.net.common.NetSource;
import com.app.net.common.RequestBack;
import com.app.net.manager.consult.ApiConsult;
import com.app.net.req.consult.ConsultVideosReq;
import com.app.net.res.ResultObject;
import com.app.net.res.consult.ConsultInfo;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class ConsultVideosManager extends BaseManager {

    private ConsultVideosReq request;

    public ConsultVideosManager(RequestBack backInterface) {
        super(backInterface);
    }

    /**
     * Always asks for the DOCVIDEO and VIDEO types; action 0 adds subStatus "waitDoc", 1 adds
     * "waitVideo", and 2 sets statusList to "-1", "4" and "6". Any other action sets only service
     * and types.
     */
    public void setFilter(int action) {
        if (request == null) {
            request = new ConsultVideosReq();
        }
        request.service = "nethos.consult.info.list";
        // A new list each call replaces the previous typeList rather than adding to it.
        List<String> typeList = new ArrayList<>();
        typeList.add("DOCVIDEO");
        typeList.add("VIDEO");
        request.typeList = typeList;
        switch (action) {
            case 0:
                request.subStatus = "waitDoc";
                break;
            case 1:
                request.subStatus = "waitVideo";
                break;
            case 2:
                List<String> statusList = new ArrayList<>();
                statusList.add("-1");
                statusList.add("4");
                statusList.add("6");
                request.statusList = statusList;
                break;
            default:
                break;
        }
    }

    /**
     * Selects TEAMPIC consults with statuses "-1", "2", "4" and "6"; a subStatus from an earlier
     * call is left untouched.
     */
    public void setTeamPicFilter() {
        if (request == null) {
            request = new ConsultVideosReq();
        }
        request.service = "nethos.consult.info.list";
        List<String> typeList = new ArrayList<>();
        typeList.add("TEAMPIC");
        request.typeList = typeList;
        List<String> statusList = new ArrayList<>();
        statusList.add("-1");
        statusList.add("2");
        statusList.add("4");
        statusList.add("6");
        request.statusList = statusList;
    }

    /**
     * Selects DOCPIC consults; action 0 sets subStatus "waitHandle", 1 sets statusList to "2", and
     * 3 sets it to "-1", "4" and "6". Action 2, like any unmatched value, falls to default and
     * sets only service and types.
     */
    public void setDocPicFilter(int action) {
        if (request == null) {
            request = new ConsultVideosReq();
        }
        request.service = "nethos.consult.info.list";
        List<String> typeList = new ArrayList<>();
        typeList.add("DOCPIC");
        request.typeList = typeList;
        switch (action) {
            case 0:
                request.subStatus = "waitHandle";
                break;
            case 1:
                List<String> statusList = new ArrayList<>();
                statusList.add("2");
                request.statusList = statusList;
                break;
            case 3:
                List<String> statusList1 = new ArrayList<>();
                statusList1.add("-1");
                statusList1.add("4");
                statusList1.add("6");
                request.statusList = statusList1;
                break;
            default:
                break;
        }
    }


    /**
     * Switches the service name to the group list with aspectUser "init" for 0 or "accept" for 1;
     * type and status fields from the other setters remain on the request, and loadVideos still
     * sends it through the consultVideos call.
     */
    public void setGroupAction(int action) {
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

    public void loadVideos() {
        NetSource.getRetrofit().create(ApiConsult.class).consultVideos(getHeaderMap(request), request).enqueue(new DataManagerListener<ResultObject<ConsultInfo>>(request) {
            @Override
            public Object parseResult(Response<ResultObject<ConsultInfo>> response) {
                // Returns only the list from the body to the listener.
                return response.body().getList();
            }
        });
    }


}
