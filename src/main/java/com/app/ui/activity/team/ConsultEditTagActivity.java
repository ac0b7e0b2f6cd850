/*
 * Lets the user edit the illness name of one consultation. The screen is filled from the
 * ConsultInfo passed in the "bean" extra, and the save action sends the typed text through
 * ConsultIllnessModifyManager. When that request succeeds, the returned consultation is posted
 * over EventBus to the two detail screens and this screen closes.
 */
package com.app.ui.activity.team;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.net.manager.consult.team.ConsultIllnessModifyManager;
import com.app.net.res.consult.ConsultInfo;
import com.app.ui.activity.R;
import com.app.ui.activity.action.NormalActionBar;
import com.app.ui.activity.consult.details.ConsultPicTxtDetailActivity;
import com.app.ui.event.ConsultDetailEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Description  | 修改标签详情界面
 */

public class ConsultEditTagActivity extends NormalActionBar {
    private ConsultIllnessModifyManager manager;
    private ConsultInfo consultInfo;
    @BindView(R.id.tag_et)
    EditText tagEt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consult_edit_tag);
        ButterKnife.bind(this);
        setBarColor();
        setBarBack();
        setBarTvText(1, "编辑疾病名称");
        setBarTvText(2, "保存");
        // The "bean" extra is read before any use, and its illnessName and consultId feed the text
        // field and the later save request.
        consultInfo = (ConsultInfo) getObjectExtra("bean");
        if (!TextUtils.isEmpty(consultInfo.illnessName)) {
            tagEt.setText(consultInfo.illnessName);
            // The cursor goes after the last character, so a name of 5 characters leaves the
            // cursor at position 5, ready to keep typing.
            tagEt.setSelection(consultInfo.illnessName.length());
        }
        manager = new ConsultIllnessModifyManager(this);
    }

    @Override
    protected void option() {
        // The text is sent exactly as typed, including an empty string. The progress dialog shown
        // after submit is dismissed in OnBack.
        String tag = tagEt.getText().toString();
        manager.setIllness(consultInfo.consultId, tag);
        manager.submit();
        dialogShow();
    }

    @Override
    public void OnBack(int what, Object object, String msg, String other) {
        dialogDismiss();
        // Only the illness-modify success code broadcasts and closes the screen. Every other code
        // just dismisses the dialog and reaches super.
        if (what == ConsultIllnessModifyManager.REQUEST_CODE_ILLNESS) {
            consultInfo = (ConsultInfo) object;
            ConsultDetailEvent postRefreshEvent = new ConsultDetailEvent();
            postRefreshEvent.addClasses(ConsultTeamDetailActivity.class, ConsultPicTxtDetailActivity.class);
            postRefreshEvent.code = 7;
            postRefreshEvent.consultInfo = consultInfo;
            EventBus.getDefault().post(postRefreshEvent);
            finish();
        }
        super.OnBack(what, object, msg, other);
    }
}
