/*
 * Builds the request for submitting a meeting remote consultation and sends it through
 * ApiMeetConsult.getConsultData. The request is either created by fillFromGroup from an existing
 * ConsultGroup or supplied whole by setReq. setDiagnosis and setAttachments then add to that same
 * object, so one of the first two must run before them and before submit. submit enqueues the
 * call, and the listener hands back the body's single object with codes 100 or 101.
 */
package com.app.net.manager.meet;

import com.app.net.common.BaseManager;
import com.app.net.common.NetSource;
import com.app.net.common.RequestBack;
import com.app.net.req.meet.MeetConsultDataReq;
import com.app.net.res.ResultObject;
import com.app.net.res.consult.ConsultGroup;
import com.app.net.res.doc.SysAttachment;
import com.app.net.res.doc.SysDocVo;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * 远程会诊基本信息
 */
public class MeetConsultDataManager extends BaseManager {
    public String tag;
    public Integer index;
    private MeetConsultDataReq req;

    public static final int CODE_CONSULT_DATA = 100;

    public static final int CODE_CONSULT_DATA_ERROR = 101;

    public MeetConsultDataManager(RequestBack back) {
        super(back);
    }

    /**
     * 用会诊信息新建请求
     */
    public void fillFromGroup(ConsultGroup group, String initDocId) {
        // Always starts a new request, so diagnosis text or attachments set earlier are dropped;
        // call this before the setters, not after.
        req = new MeetConsultDataReq();

        req.consultId = group.consultId;
        req.consulterName = group.consulterName;
        req.consulterIdcard = group.consulterIdcard;
        req.consulterMobile = group.consulterMobile;
        req.consulterJob = group.consulterJob;
        req.consulterInhosno = group.consulterInhosno;
        req.consultGroupType = group.consultGroupType;

        // The hoped-for hospital, department and doctor all come from the group's doctor, so
        // getDoc() must not return null here.
        SysDocVo doc = group.getDoc();
        req.hopeHosId = doc.docHosId;
        req.hopeDeptId = doc.docDeptId;
        req.hopeDocId = doc.docId;
        req.hopeTime = group.hopeTime;

        req.initDocId = initDocId;
    }

    /**
     * 填充诊断内容
     */
    public void setDiagnosis(String beforeDiagnose, String consultContent, String consultReason) {
        req.consultContent = consultContent;
        req.consultReason = consultReason;
        req.beforeDiagnose = beforeDiagnose;
    }

    /**
     * 填充附件
     */
    public void setAttachments(List<SysAttachment> list) {
        // A null list keeps any earlier attachment ids, while an empty list replaces them with an
        // empty list.
        if (list == null) return;
        ArrayList<String> strings = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            // Only the ids are sent: two attachments with ids a1 and a2 become the list [a1, a2]
            // in the same order.
            strings.add(list.get(i).attaId);
        }
        req.attaIdList = strings;
    }

    public void setReq(MeetConsultDataReq req) {
        this.req = req;
    }

    /**
     * 提交服务器
     */
    public void submit() {
        NetSource.getRetrofit().create(ApiMeetConsult.class).getConsultData(getHeaders(req), req)
                .enqueue(new DataManagerListener<ResultObject<ConsultGroup>>(req) {
                    @Override
                    public Object parseResult(Response<ResultObject<ConsultGroup>> response) {
                        return response.body().getObj();
                    }

                    @Override
                    public int getSuccessCode(int code) {
                        return CODE_CONSULT_DATA;
                    }

                    @Override
                    public int getErrorCode(int code) {
                        return CODE_CONSULT_DATA_ERROR;
                    }
                });
    }
}
