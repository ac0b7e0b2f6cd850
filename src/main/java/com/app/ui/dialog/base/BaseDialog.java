/*
 * Base for the app's dialogs. Every constructor records the Context it was given. Callers may
 * attach a listener, through which subclasses report events as an integer code plus optional
 * arguments.
 */
package com.app.ui.dialog.base;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public class BaseDialog extends Dialog {

    protected Context context;
    /**
     * Stays null until setListener is called, so subclasses must null-check it before calling
     * onDialogEvent.
     */
    protected BaseDialogListener listener;

    public BaseDialog(@NonNull Context context) {
        super(context);
        setContext(context);
    }

    public BaseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        setContext(context);
    }

    protected BaseDialog(@NonNull Context context, boolean cancelable, @Nullable
            DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        setContext(context);
    }

    private void setContext(Context context) {
        this.context = context;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void setListener(BaseDialogListener listener) {
        this.listener = listener;
    }

    /**
     * The meaning of each code and argument is set by whichever dialog raises it.
     */
    public interface BaseDialogListener {
        void onDialogEvent(int code, Object... object);
    }
}
