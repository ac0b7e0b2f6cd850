/*
 * A relative layout holding a content text view and a check text view, which are looked up by id
 * once inflation finishes; setTextContent puts text in the content view and also keeps it in
 * content.
 */
package com.app.ui.view;

import android.content.Context;
import android.text.Layout;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gj.doctor.R;

public class ConsultContentLayout extends RelativeLayout {

    private TextView contentTv;
    private TextView checkTv;
    private CharSequence content;

    public ConsultContentLayout(Context context) {
        super(context);
    }

    public ConsultContentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ConsultContentLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void bindViews() {
        contentTv = (TextView) findViewById(R.id.consult_content_tv);
        checkTv = (TextView) findViewById(R.id.check_tv);
    }

    /**
     * Ignored until onFinishInflate has bound the child views.
     */
    public void setTextContent(CharSequence text) {
        if (contentTv == null) return;
        contentTv.setText(text);
        content = text;
        Layout layout = contentTv.getLayout();
        if (layout == null) {
            return;
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The children exist only after inflation completes, so their ids are resolved here rather
        // than in the constructors.
        bindViews();
    }


}
