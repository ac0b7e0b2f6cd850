/*
 * Sets up the inherited function-select dialog with fixed texts for an ended consultation, a
 * two-part hint whose colors pair with its texts by index, and left and right colors.
 */
package com.app.ui.dialog;

import android.content.Context;
import android.text.Spanned;

import com.app.utiles.other.StringUtile;

public class GiveReplyHintDialog extends DialogFunctionSelect {
    public GiveReplyHintDialog(Context context) {
        super(context);
        setupHintText();
    }

    private void setupHintText() {
        Spanned ss = StringUtile.getColorSpanned(new String[]{"#666666", "#ff0000"}, new String[]{"您可以补充回答, ", "但是患者无法回复。"});
        setTexts("当前咨询已经结束。", "", "赠送回复", "我知道了");
        setCountSpanned(ss);
        setLeftRightColors(0xff1a96d5, 0xff666666);
    }
}
