/*
 * Loads the comment list for a doctor and a module through the account API, and reports it through
 * the base manager's listener with fixed codes. The request is created together with the manager,
 * so setDocId, setModule and requestComments can be called in any order without meeting a null
 * request. The setters only change fields on that one shared object.
 */
package com.app.net.manager.team;

import com.app.net.common.BaseManager;
import com.app.net.common.NetSource;
import com.app.net.common.RequestBack;
import com.app.net.manager.account.ApiAccount;
import com.app.net.req.doc.CommentListReq;
import com.app.net.res.ResultObject;
import com.app.net.res.doc.SysDocVo;

import retrofit2.Response;

/**
 * 接口:查看所有评论
 */
public class CommentListManager extends BaseManager {
    public static final int PRIMARY_CODE = 3201;
    public static final int SECONDARY_CODE = 3202;

    /**
     * Public and created eagerly, so callers can also set its fields directly.
     */
    public CommentListReq commentReq = new CommentListReq();

    public CommentListManager(RequestBack back) {
        super(back);
    }

    public void setDocId(String docId) {
        commentReq.docId = docId;
    }

    public void setModule(String moudleId) {
        commentReq.moudleId = moudleId;
        // Choosing a module always fixes the module type to TEAMPIC; no setter offers another
        // type.
        commentReq.moudleType = "TEAMPIC";
    }

    public void requestComments() {
        NetSource.getRetrofit().create(ApiAccount.class)
                .getCommentList(getHeaders(commentReq), commentReq)
                .enqueue(new DataManagerListener<ResultObject<SysDocVo>>(commentReq) {
                    @Override
                    public Object parseData(Response<ResultObject<SysDocVo>> response) {
                        // The SysDocVo wrapper is read as a list.
                        return response.body().getList();
                    }

                    @Override
                    public int getPrimaryCode(int code) {
                        return PRIMARY_CODE;
                    }

                    @Override
                    public int getSecondaryCode(int code) {
                        return SECONDARY_CODE;
                    }
                });
    }
}
