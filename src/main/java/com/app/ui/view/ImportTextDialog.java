/*
 * Presents a non-cancelable dialog with a title, one input field, and cancel and confirm buttons.
 * Callers set the title and content, register a TextInputLlistenr and call showDialog with a
 * request code. Confirm hands the trimmed input and that code to the listener; cancel dismisses
 * the dialog, and dismiss clears the field.
 */
package com.app.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.gj.doctor.R;

import java.util.Timer;
import java.util.TimerTask;

public class ImportTextDialog extends Dialog implements android.view.View.OnClickListener {

   private EditText inputField ;
   private TextView cancelView , confirmView ,titleView  ;

    /**
     * Set by showDialog and passed back unchanged, so one listener can tell apart several uses of
     * the dialog.
     */
    private int requestCode ;
    TextInputLlistenr inputListener ;
    public   ImportTextDialog(Context context)
    {
        super(context);
        setupViews(context);
    }

    public   ImportTextDialog(Context context, int id)
    {
        super(context, id);
        setupViews(context);

    }

    private void setupViews( Context context)
    {
        // The back key and outside taps do not close the dialog; only the cancel button or a call
        // to dismiss does.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        getWindow().setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_round_f1_btn));

        View view = View.inflate(context, R.layout.text_imput_dialog, null);
        getWindow().setContentView(view);

        titleView = (TextView)view.findViewById(R.id.dialog_title_tv);
        inputField = (EditText)view.findViewById(R.id.displayName_ed);

        cancelView = (TextView) view.findViewById(R.id.dialog_cancel_tv);
        confirmView = (TextView)  view.findViewById(R.id.dialog_povitive_tv);
        cancelView.setOnClickListener(this);
        confirmView.setOnClickListener(this);

        inputField.setFocusable(true);
        inputField.setFocusableInTouchMode(true);
        inputField.requestFocus();
    }

    public  void showDialog(int code)
    {
        super.show();
        this.requestCode = code;

        Window dialogWindow = getWindow();

        Display d = getWindow().getWindowManager().getDefaultDisplay();

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The width is 90% of the display width, e.g. 648px on a 720px display, and is applied
        // after super.show().
        lp.width = (int) (d.getWidth() * 0.9d);
        dialogWindow.setAttributes(lp);

        //延时弹出软键盘
        final Timer timer = new Timer();
        // After 200 ms the soft keyboard is toggled on the Timer's own thread; cancelling inside
        // run ends that thread after this single task.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                InputMethodManager inputManager =  (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        },200);
    }

    public void setTitleAndContent(String title , CharSequence content )
    {
        // An empty title skips the content too, leaving the field as it was.
        if(TextUtils.isEmpty(title)) return ;
        titleView.setText(title);

        if(content.equals("null")) return ;
        // The literal text "null" leaves the field unchanged, and empty content is shown as two
        // spaces.
        inputField.setText( TextUtils.isEmpty(content)? "  ": content);
    }


    public void setInputListener(TextInputLlistenr listener)
    {
        this.inputListener = listener ;
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.dialog_cancel_tv:
                dismiss();

                break;
            case R.id.dialog_povitive_tv:

                // Confirm does not close the dialog; the listener has to call dismiss for that.
                if(inputListener != null)
                {
               inputListener.onInputText(inputField.getText().toString().trim(), requestCode);
                }
                break;
        }
    }

    @Override
    public void dismiss()
    {
        // Clearing here means the next showing starts with an empty field unless
        // setTitleAndContent fills it.
        inputField.setText("");
        super.dismiss();
    }

    public  interface TextInputLlistenr
    {
        void onInputText(String text , int requestCode) ;
    }
}
