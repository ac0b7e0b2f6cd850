/*
 * Screen where the user enters a withdrawal password before moving on, with the caller choosing
 * the flow through the "arg0" extra. The "下一步" bar action checks the length, hashes the text and
 * sends it through BankPasswordManager. OnBack handles that reply: in flow "1" it opens
 * BankDataActivity, and in flow "2" it requests a bank warning and shows the waiting dialog. The
 * warning reply either opens a change-card prompt or goes straight to MineIncomeActivity. The
 * prompt's two buttons pick between those same two screens.
 */
package com.app.ui.activity.bank;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.net.common.BaseManager;
import com.app.net.manager.bank.BankPasswordManager;
import com.app.net.manager.bank.BankWarningManager;
import com.app.net.res.bank.BankWarning;
import com.app.net.res.bank.SysDocExpand;
import com.app.ui.activity.R;
import com.app.ui.activity.account.MineIncomeActivity;
import com.app.ui.activity.action.NormalActionBar;
import com.app.ui.dialog.DialogFunctionSelect;
import com.app.utiles.other.ActivityUtile;
import com.app.utiles.other.Md5Utile;
import com.app.utiles.other.ToastUtile;

/**
 * 提现密码
 */
public class MoneyPasswordActivity extends NormalActionBar  {

    /**
     * Flow selector read from the "arg0" extra: "1" leads to the bank-card data screen, "2" to the
     * income screen. Any other value sets no title and makes a successful password check do
     * nothing.
     */
    private String type;
    private BankPasswordManager bankPasswordManager;
    private BankWarningManager bankWarningManager;

    @BindView(R.id.password_et)
    EditText passwordEt;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_money_password);
        ButterKnife.bind(this);
        setBarColor();
        // Must come after ButterKnife.bind and before the title setup, because the bar title
        // depends on it.
        type = getStringExtra("arg0");

        if ("1".equals(type))
            setBarTvText(1, "提现银行卡");
        if ("2".equals(type))
            setBarTvText(1, "我的收入");
        setBarBack();
        setBarTvText(2, "下一步");

        bankPasswordManager = new BankPasswordManager(this);
        bankWarningManager = new BankWarningManager(this);

    }

    @Override
    protected void option() {
        // Only a length of at least 6 is checked, so "12345" is rejected with a toast and "123456"
        // goes on. The plain text is replaced by its MD5 hash before it is handed to the manager.
        String value = passwordEt.getText().toString();
        if (value.length() < 6){
            ToastUtile.showToastRes(R.string.toast_password_length_error);
            return;
        }
        value = Md5Utile.getMd5(value);
        // The hashed password is set on the manager first, then the request is started and sent.
        bankPasswordManager.setDocPassword(value);
        bankPasswordManager.sendRequest(this);
        bankPasswordManager.sendBankPassword();
    }

    @Override
    public void OnBack(int what, Object object, String msg, String other) {
        // finishRequest runs for every reply, including warning replies that did not come from the
        // password manager.
        bankPasswordManager.finishRequest();
        switch (what) {
            case BankWarningManager.warningErrorCode:
                dialogDismiss();
                break;
            case BankWarningManager.warningSuccessCode://警告
                // The cast assumes a warning-success reply always carries a BankWarning whose obj
                // is not null.
                BankWarning bankWarning = (BankWarning) object;
                final SysDocExpand bankObj = bankWarning.obj;
                // The change-card prompt appears only when a bank name is present and differs from
                // one fixed name. An empty name, or that exact name, goes straight to the income
                // screen.
                if (!TextUtils.isEmpty(bankObj.bankName) && !bankObj.bankName.equals("中国工商银行")) {
                    // The dialog is built once and reused. Only the highlighted message text
                    // changes between showings.
                    if (dialogFunctionSelect == null) {
                        dialogFunctionSelect = new DialogFunctionSelect(this);
                        dialogFunctionSelect.setCountGravity(Gravity.CENTER);
                        dialogFunctionSelect.setDialogClickListener(new DialogSelect());
                        dialogFunctionSelect.setTexts("更换银行卡提示", "", "下次再说", "去设置");
                    }
                    SpannableString ss = new SpannableString(bankWarning.getContent());
                    // The end index is inclusive: with start 4 and end 7, the span covers
                    // characters 4 through 7, because setSpan's end is exclusive and gets end + 1.
                    ss.setSpan(new ForegroundColorSpan(Color.parseColor("#ff0101")), bankWarning.getStartIndex(), bankWarning.getEndIndex() + 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    dialogFunctionSelect.setCountSpanned(ss);
                    dialogFunctionSelect.show();
                } else {
                    ActivityUtile.startActivity(MineIncomeActivity.class);
                    finish();
                }
                // Closes the waiting dialog opened in the flow "2" branch, whichever way the
                // warning turned out.
                dialogDismiss();
                break;
            case BaseManager.WHAT_SUCCEED:
                // Success means the reply object prints as "true". Any other value leaves the user
                // on this screen.
                boolean b = "true".toString().equals(object.toString());
                if (b) {
                    if ("1".equals(type)) {
                        ActivityUtile.startActivity(BankDataActivity.class);
                        finish();

                    }
                    if ("2".equals(type)) {
                        bankWarningManager.prepareBankWarning();
                        dialogShow();
                    }
                }
        }


        // The base handler runs last, so login-invalid redirects and message toasts still apply
        // after this screen's own handling.
        super.OnBack(what, object, msg, other);
    }

    @Override
    protected void onDialogLeftClick() {
        // The base call dismisses the prompt; this override then sends the user on and closes this
        // screen. The right button does the same with the bank-card data screen.
        super.onDialogLeftClick();
        ActivityUtile.startActivity(MineIncomeActivity.class);
        finish();
    }

    @Override
    protected void onDialogRightClick() {
        super.onDialogRightClick();
        ActivityUtile.startActivity(BankDataActivity.class);
        finish();
    }

}
