/*
 * Holds the network calls shared by the common-phrase screens: loading the list, saving a new
 * order and deleting a phrase, each through its own manager. OnBack sorts every reply by its
 * result code and forwards it to hooks that subclasses override. backData receives the list, and
 * businessInBusiness receives flag 1 for sorting and flag 2 for deleting. Both hooks are empty
 * here, so a subclass that does not override them ignores the replies.
 */
package com.app.ui.activity.doc;

import android.text.TextUtils;

import com.app.net.manager.doc.DocPhrasesDeleteManager;
import com.app.net.manager.doc.DocPhrasesListManager;
import com.app.net.manager.doc.DocPhrasesSortManager;
import com.app.net.res.doc.SysDocPhrases;
import com.app.ui.activity.action.NormalActionBar;

import java.util.ArrayList;
import java.util.List;

public class DocCommonTalkBaseActivity extends NormalActionBar {

    DocPhrasesListManager manager;
    List<SysDocPhrases> list;
    DocPhrasesSortManager modifySortManager;
    DocPhrasesDeleteManager deleteManager;

    /**
     * This must run before getTalkList and deleteTalk, which use manager and deleteManager without
     * creating them.
     */
    protected void initRequset() {
        if (manager == null) {
            manager = new DocPhrasesListManager(this);
        }
        if (modifySortManager == null) {
            modifySortManager = new DocPhrasesSortManager(this);
        }
        if (deleteManager == null) {
            deleteManager = new DocPhrasesDeleteManager(this);
        }
    }

    protected void getTalkList() {
        manager.loadData();
    }

    protected void modifyTalhList(List<String> list) {
        if (modifySortManager == null) {
            modifySortManager = new DocPhrasesSortManager(this);
        }
        // A null list is sent as an empty id list rather than skipping the request.
        if (list==null){
            list = new ArrayList<>();
        }
        modifySortManager.setPhrasesIdList(list);
        modifySortManager.sendRequest();
    }

    protected void deleteTalk(String id) {
        // A null or empty id sends nothing, so no delete reply will arrive through OnBack.
        if (TextUtils.isEmpty(id)) return;
        deleteManager.setId(id);
        deleteManager.sendRequest(id);
    }

    @Override
    public void OnBack(int what, Object object, String message, String other) {
        switch (what) {
            // A list reply with this code is handed on as an empty list, so the screen shows no
            // phrases instead of keeping the old ones.
            case DocPhrasesListManager.RESPONSE_CODE:
                backData(true,new ArrayList<>());
                break;
            case DocPhrasesListManager.REQUEST_CODE:
                list = (List<SysDocPhrases>) object;
                backData(true,list);
                break;
            case DocPhrasesSortManager.RESPONSE_CODE:
                businessInBusiness(1, false, "");
                break;
            case DocPhrasesSortManager.REQUEST_CODE:
                businessInBusiness(1, true, "");
                break;
            case DocPhrasesDeleteManager.RESPONSE_CODE:
                // For deletes, other carries the id, which is passed on as id.
                businessInBusiness(2, false, other);
                break;
            case DocPhrasesDeleteManager.REQUEST_CODE:
                businessInBusiness(2, true, other);
                break;
        }
        // The superclass always gets an empty other here.
        super.OnBack(what, object, message, "");
    }

    protected void backData(boolean isSuccess,List<SysDocPhrases> list){

    }

    protected void businessInBusiness(int flag, boolean isSuccess, String id) {

    }

}
