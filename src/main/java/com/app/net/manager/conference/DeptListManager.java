/*
 * Fetches the department list for a hospital and a meeting, optionally narrowed to the given
 * doctors. setDeptParams fills a reused DeptListReq and turns the SysDoc list into a list of
 * docIds. submit then posts the request through ApiConference.getDeptList and hands on the list
 * from the response.
 */
package com.app.net.manager.conference;

import com.app.net.common.BaseManager;
import com.app.net.common.NetSource;
import com.app.net.common.RequestBack;
import com.app.net.req.conference.DeptListReq;
import com.app.net.res.ResultObject;
import com.app.net.res.account.SysDoc;
import com.app.net.res.conference.SysDeptVo;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeptListManager extends BaseManager {
    public static final int DEPT_REQUEST_CODE = 78214;
    public static final int DEPT_RESULT_CODE = 0xdf56;

    public DeptListReq deptReq;

    public DeptListManager(RequestBack requestBack) {
        super(requestBack);
    }

    //获得一个列表  可以传入docId列表
    public void setDeptParams(String hosId, String meetingId, List<SysDoc> doctors) {
        if (deptReq == null) {
            deptReq = new DeptListReq();
        }
        // hosId and meetingId are written before the doctors check, so they are kept even when the
        // method returns early.
        deptReq.hosId = hosId;
        deptReq.meetingId = meetingId;

        List docList = new ArrayList();
        // With null doctors the request carries no docIdList.
        if (doctors == null) {
            deptReq.docIdList = null;
            return;
        }
        // Copies each doctor's docId in list order, so two doctors give a two-element id list. A
        // null element in doctors throws NullPointerException here.
        for (SysDoc sysDoc : doctors) {
            docList.add(sysDoc.docId);
        }
        // An empty doctors list is handled the same way as null: the request gets no id list
        // rather than an empty one.
        if (docList.size() == 0) {
            docList = null;
        }
        deptReq.docIdList = docList;
    }

    public void submit() {
        Call<ResultObject<SysDeptVo>> tokenCall = NetSource.getRetrofit().create(ApiConference.class).getDeptList(getHeaders(deptReq), deptReq);
        Callback<ResultObject<SysDeptVo>> callback = new DataManagerListener<ResultObject<SysDeptVo>>(deptReq) {
            @Override
            public Object parseResponse(Response<ResultObject<SysDeptVo>> response) {
                // Returns the list part of the ResultObject, not obj.
                return response.body().getList();
            }

            @Override
            public int getRequestCode(int code) {
                return DEPT_REQUEST_CODE;
            }

            @Override
            public int getResultCode(int code) {
                return DEPT_RESULT_CODE;
            }

        };
        tokenCall.enqueue(callback);
    }
}
