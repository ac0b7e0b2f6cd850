/*
 * Pages through team consult lists: init creates the paging request, setStatusFilter picks the
 * service and filter fields, and loadData sends it asynchronously, records the paginator from each
 * result and passes on the list. Every result is reported with the same fixed request and retry
 * codes.
 */
package com.app.net.manager.consult.pager;

import com.app.net.common.NetSource;
import com.app.net.common.RequestBack;
import com.app.net.manager.base.BasePageManager;
import com.app.net.manager.consult.ApiConsult;
import com.app.net.req.consult.TeamConsultListReq;
import com.app.net.res.ResultObject;
import com.app.net.res.consult.ConsultInfo;

import retrofit2.Response;

public class TeamConsultListManager extends BasePageManager<TeamConsultListReq> {

    /**
     * Reported as the request code for every loadData result, with REQUEST_CODE_MORE as the retry
     * code.
     */
    public static final int REQUEST_CODE_LIST = 89777;
    public static final int REQUEST_CODE_MORE = 14899;

    public TeamConsultListManager(RequestBack backInterface) {
        super(backInterface);
    }



    @Override
    public void init() {
        // Keeps an existing pager, so filters already set survive a repeated init.
        if (pager == null) {
            pager = new TeamConsultListReq();
        }
    }

    /**
     * Uses pager without a null check, so init must have run first. Action 0 asks for the
     * wait-handle list; 1 and 2 share the join-consult service and differ only in joinStatus true
     * or false; 3 uses the general team list with status "-1" through setStatue. Any other action
     * leaves the pager unchanged.
     */
    public void setStatusFilter(int action) {
        switch (action) {
            case 0:
                pager.service = "nethos.consult.info.teampic.waithandle.list";
                // Cleared so no status list from an earlier filter goes out with this request.
                pager.statusList=null;
                pager.joinStatus=null;
                break;
            case 1:
                pager.service = "nethos.consult.info.teampic.joinconsult.list";
                pager.statusList=null;
                pager.joinStatus=true;
                break;
            case 2:
                pager.service = "nethos.consult.info.teampic.joinconsult.list";
                pager.statusList=null;
                pager.joinStatus=false;
                break;
            case 3:
                pager.service = "nethos.consult.info.teampic.list";
                pager.setStatue("-1");
                pager.joinStatus=null;
                break;
            default:
                break;
        }
    }

    @Override
    public void loadData() {
        NetSource.getRetrofit().create(ApiConsult.class).teamConsultList(getHeaderMap(pager), pager).enqueue(new DataManagerListener<ResultObject<ConsultInfo>>(pager) {
            @Override
            public int getRequestCode(int requestCode) {
                // Ignores the incoming code and always reports REQUEST_CODE_LIST.
                return REQUEST_CODE_LIST;
            }

            @Override
            public int getRetryCode(int code) {
                return REQUEST_CODE_MORE;
            }

            @Override
            public Object parseResult(Response<ResultObject<ConsultInfo>> response) {
                ResultObject<ConsultInfo> result = response.body();
                // Stores the paginator before returning, so paging information is updated before
                // the list reaches the callback.
                setPaginator(result.getPaginator());

                return result.getList();
            }
        });
    }

}
