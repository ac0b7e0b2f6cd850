/*
 * Shows text in a view that may truncate it with an ellipsis and offers an icon that reveals the
 * whole text. initViews finds both children after inflation. setTextContent stores the text and,
 * after layout, shows the icon only if the last line is ellipsized. A tap on the icon lifts the
 * height limit and restores the stored text.
 */
package com.app.ui.view;

import android.content.Context;
import android.text.Layout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gj.doctor.R;

public class ExtendLayout extends RelativeLayout implements View.OnClickListener{

    private TextView textView ;

    private ImageView expandIcon ;

    private CharSequence fullText ;

    public ExtendLayout(Context context)
    {
        super(context);
    }

    public ExtendLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public ExtendLayout(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    private void initViews()
    {

        textView = (TextView) findViewById(R.id.expandable_text);
        expandIcon = (ImageView) findViewById(R.id.expand_collapse);
        expandIcon.setOnClickListener(this);
        // The icon stays hidden until setTextContent finds truncated text.
        expandIcon.setVisibility(GONE);

        if (textView == null )
        {
            return;
        }
    }

    public void setTextContent(CharSequence content)
    {
        if(textView == null) return ;

        textView.setText(content);
        this.fullText = content ;


        // The new text's Layout is read once the next layout pass has run.
        textView.post(new Runnable() {
            @Override
            public void run() {
         Layout   textLayout = textView.getLayout();
        // A view that was never laid out has no Layout, so the icon keeps its visibility.
        if(textLayout == null) return ;

        int line = textLayout.getLineCount() ;

        if(line > 0)
        {
           // Counts the characters hidden by the ellipsis on the last line; a positive count means
           // the text was cut.
           int len = textLayout.getEllipsisCount(line -1);

            if(len > 0 )
            {
                expandIcon.setVisibility( VISIBLE);
            } else
            {
                expandIcon.setVisibility( GONE);
            }
        }
            }
        });
    }

    @Override
    public void onClick(View v)
    {
        // Raising the max height to the screen height lets the text grow to show all its lines.
        textView.setMaxHeight(getResources().getDisplayMetrics().heightPixels) ;

        textView.setText(fullText);

        expandIcon.setVisibility(GONE) ;
    }



    @Override
    protected void onFinishInflate()
    {
        initViews();
    }

}
