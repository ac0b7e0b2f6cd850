package com.app.net.manager.account;

import com.app.net.common.RequestBack;

/**
 * 评价列表 of a doctor or of a team's module, as the evaluation screens ask for it; the request and
 * the codes (3201/3202) are those of team.CommentListManager.
 */
public class CommentListManager extends com.app.net.manager.team.CommentListManager {

    public CommentListManager(RequestBack back) {
        super(back);
    }

    public void setDocSearch(String docId, String searchType) {
        setDocId(docId);
        commentReq.searchType = searchType;
    }

    public void setModuleSearch(String moduleId, String searchType) {
        setModule(moduleId);
        commentReq.searchType = searchType;
    }

    public void requestCommentList() {
        requestComments();
    }
}
