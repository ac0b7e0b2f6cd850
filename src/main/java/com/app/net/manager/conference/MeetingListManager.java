/*
 * Loads meetings page by page. The constructor registers listReq as the paging request;
 * loadOngoing, loadFinished and search change its status list or search string and call resetPage;
 * submit posts the current request through ApiConference.getMeetingList. Each response first
 * updates the page state through onPageLoaded and then yields that page's list. Status and search
 * are separate fields, so a search keeps the last status list and switching status keeps the last
 * search string.
 */
package com.app.net.manager.conference;

import android.text.TextUtils;

import com.app.net.common.AbstractBasePageManager;
import com.app.net.common.NetSource;
import com.app.net.common.RequestBack;
import com.app.net.req.BaseReq;
import com.app.net.req.conference.MeetingListReq;
import com.app.net.res.ResultObject;
import com.app.net.res.conference.MeetingRecordsVo;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

//1.设置状态 2.设置搜索条件 3.返回更多页数 4.根据上面的条件返回结果
public class MeetingListManager extends AbstractBasePageManager {

    public static final int MEETING_LIST_RESULT_CODE = 78450;
    public static final int MEETING_LIST_REQUEST_CODE = 78451;

    /**
     * Created with the manager and registered in the constructor, so this class and the paging
     * base work on the same object.
     */
    public MeetingListReq listReq = new MeetingListReq();

    public MeetingListManager(RequestBack requestBack) {
        super(requestBack);
        setPageReq(listReq);
    }

    //查询进行中
    public void loadOngoing() {
        // Builds a new list each time, so the previous status list object is replaced rather than
        // edited.
        List<String> statusList = new ArrayList<String>();
        statusList.add("NO_START");
        statusList.add("GOING");
        listReq.statusList = statusList;
        resetPage();
    }

    //查询已结束
    public void loadFinished() {
        List<String> statusList = new ArrayList<String>();
        statusList.add("FINISHED");
        statusList.add("CANCEL");
        listReq.statusList = statusList;
        resetPage();
    }

    //查询搜索
    public void search(String searchKey) {
        // TextUtils.isEmpty also covers null, so an empty or null key returns without resetting
        // and leaves the earlier search string and page as they were.
        if (TextUtils.isEmpty(searchKey)) {
            return;
        }
        listReq.searchString = searchKey;
        resetPage();
    }


    @Override
    public void submit() {
        Call<ResultObject<MeetingRecordsVo>> meetingListCall = NetSource.getRetrofit().create(ApiConference.class).getMeetingList(getHeaders((BaseReq)listReq), listReq);
        Callback<ResultObject<MeetingRecordsVo>> callback = new DataManagerListener<ResultObject<MeetingRecordsVo>>(listReq) {
            @Override
            public Object parseResponse(Response<ResultObject<MeetingRecordsVo>> response) {
                // Runs before the list is returned, so the page state is updated on every
                // successful parse; the true flag goes to the base paging logic.
                onPageLoaded(response.body().getPage(), true);
                return response.body().getList();

            }

            @Override
            public int getRequestCode(int code) {
                return MEETING_LIST_REQUEST_CODE;
            }

            @Override
            public int getResultCode(int code) {
                return MEETING_LIST_RESULT_CODE;
            }
        };
        meetingListCall.enqueue(callback);
    }
}
