/*
 * Edits one common phrase, either a new one or an existing one, and reports the saved phrase back
 * to the list screen. The "arg0" extra picks the mode. "1" starts with empty text and sends an
 * add; any other value loads the "bean" phrase and sends a modify for its id. On a successful
 * reply, OnBack posts a CommonTalkEvent to DocCommonTalkActivity with code 1 for an add or 2 for
 * an edit, then finishes.
 */
package com.app.ui.activity.doc;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.net.common.BaseManager;
import com.app.net.manager.doc.DocPhrasesAddManager;
import com.app.net.res.doc.SysDocPhrases;
import com.app.ui.activity.R;
import com.app.ui.activity.action.NormalActionBar;
import com.app.ui.event.CommonTalkEvent;
import com.app.ui.view.countnum.CountNumImportView;
import com.app.utiles.other.ToastUtile;

import org.greenrobot.eventbus.EventBus;

public class DocCommonTalkEditActivity extends NormalActionBar implements CountNumImportView.OnTextChangeListener {

    private DocPhrasesAddManager addManager;
    @BindView(R.id.talk_content_ed)
    CountNumImportView talkContentEd;
    SysDocPhrases bean;
    String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doc_common_talk_edit);
        ButterKnife.bind(this);
        setBarColor();
        setBarTvText(0, 0, "取消", 0);
        setActionBarTextColor(0, getResources().getColor(R.color.color99));
        setBarTvText(2, "保存");
        setBarTvText(1, "编辑常用语");
        // This must be read before bindView, which branches on it.
        type = getStringExtra("arg0");
        addManager = new DocPhrasesAddManager(this);
        bindView();
    }

    private void bindView() {
        talkContentEd.setOnClickListener(null);
        // The input's own limit and the checks in option and onTextChange all use 500 characters.
        talkContentEd.setNumLimit(500);
        talkContentEd.setHintText("请输入");
        talkContentEd.setOnTextChangeListener(this);
        if (type.equals("1")) {
            talkContentEd.setText("");
        } else {
            bean = (SysDocPhrases) getObjectExtra("bean");
            talkContentEd.setText(bean.content);
        }
    }

    @Override
    protected void option() {
        String content = talkContentEd.getText().toString();
        // A 501-character text shows the toast and returns before any request is sent or dialog
        // opened, so the editor stays open.
        if (content.length() > 500) {
            ToastUtile.showToast("常用语不能超过500字");
            return;
        }
        if (type.equals("1")) {
            addManager.prepareAdd(content);
            addManager.sendRequest();
        } else {
            addManager.prepareModify(bean.id, content);
            addManager.sendRequest();
        }
        // The progress dialog opened here is closed by the first line of OnBack, whatever the
        // reply.
        dialogShow();
    }

    @Override
    public void OnBack(int what, Object object, String message, String other) {
        dialogDismiss();
        switch (what) {
            case BaseManager.WHAT_SUCCEED:
                SysDocPhrases phrases = (SysDocPhrases) object;
                CommonTalkEvent event = new CommonTalkEvent();
                event.targetClass = DocCommonTalkActivity.class;
                if (type.equals("1")) {
                    // The success text replaces the server's message before it reaches
                    // super.OnBack.
                    message = "添加成功";
                    event.code = 1;
                } else {
                    message = "编辑成功";
                    event.code = 2;
                }
                event.phrases = phrases;
                EventBus.getDefault().post(event);
                finish();
                break;
        }
        super.OnBack(what, object, message, other);
    }

    @Override
    public void onTextChange(String text) {
        // This only warns; option repeats the check before saving.
        if (text.toString().length() > 500) {
            ToastUtile.showToast("常用语不能超过500字");
        }
    }
}
