/*
 * Popup menu for a chat message that offers copy, reback or both, set up before each showing by
 * setContent. Tapping an option dismisses the popup, then either passes rebackText to the
 * ReBackListener or puts copyText on the system clipboard and shows a toast. setContext must be
 * called before a copy tap, because the clipboard is looked up through that context.
 */
package com.app.ui.view;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.ui.popup.CustomPopupWindow;
import com.app.utiles.other.ToastUtile;
import com.gj.doctor.R;

/**
 * 会话内容复制Menu
 */
public class CopyPopUpView extends CustomPopupWindow implements View.OnClickListener {
    public static final int MODE_COPY = 100;
    public static final int MODE_REBACK = 101;
    public static final int MODE_BOTH = 102;
    TextView copyTv;
    TextView rebackTv;
    View verticalView;

    String copyText;
    String rebackText;

    Context context;

    public CopyPopUpView(View contentView) {
        super(contentView);
        copyTv = (TextView) contentView.findViewById(R.id.copy_tv);
        rebackTv = (TextView) contentView.findViewById(R.id.reback_tv);
        verticalView = contentView.findViewById(R.id.vertical_view);
        copyTv.setOnClickListener(this);
        rebackTv.setOnClickListener(this);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setAnimationStyle(-1);
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Hides all three views before showing the ones the mode needs, so an unknown mode leaves the
     * popup empty; the divider appears only in MODE_BOTH.
     */
    public void setContent(int mode, String copyText, String rebackText) {
        this.copyText = copyText;
        this.rebackText = rebackText;
        copyTv.setVisibility(View.GONE);
        rebackTv.setVisibility(View.GONE);
        verticalView.setVisibility(View.GONE);
        switch (mode) {
            case MODE_REBACK:
                rebackTv.setVisibility(View.VISIBLE);
                break;
            case MODE_COPY:
                copyTv.setVisibility(View.VISIBLE);
                break;
            case MODE_BOTH:
                rebackTv.setVisibility(View.VISIBLE);
                copyTv.setVisibility(View.VISIBLE);
                verticalView.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onClick(View view) {
        // The popup closes before either action runs.
        dismiss();
        if (view.getId() == R.id.reback_tv) {
            if (reBackListener != null) reBackListener.onReBack(rebackText);
        } else if (view.getId() == R.id.copy_tv) {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            // Uses the text-only ClipboardManager setter, which replaces the current clipboard
            // contents.
            clipboard.setText(copyText);
            ToastUtile.showToast("已复制到粘贴板");
        }
    }

    private ReBackListener reBackListener;

    /**
     * With no listener set, a reback tap only closes the popup.
     */
    public void setReBackListener(ReBackListener reBackListener) {
        this.reBackListener = reBackListener;
    }

    public interface ReBackListener {
        void onReBack(String text);
    }
}
