/*
 * Chat history header whose visible height is its inner view's layout height; it starts at 0, with
 * the content pinned to the bottom so it appears from above. ListViewCustom drives it only through
 * the inner Listener: onPull grows or shrinks the height, startLoading switches to loading once
 * the height passes the content's measured height, and startScrollBack sets up a Scroller aiming
 * for that content height while loading or for 0 otherwise. The state, the loading and enabled
 * flags, and contentHeight are shared between the outer view and the listener.
 */
package com.app.ui.view.list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Scroller;
import android.widget.TextView;

import com.gj.doctor.R;

public class ListViewHeaderChat extends LinearLayout {
    /**
     * Label states; setState skips a value equal to the current one, so the text and spinner
     * change only on a real switch.
     */
    public static final int STATE_NORMAL = 0;
    public static final int STATE_READY = 1;
    public static final int STATE_LOADING = 2;
    private View headerView;
    private TextView msgText;
    private ProgressBar progressBar;
    private RelativeLayout headerContent;
    private int state = STATE_NORMAL;
    /**
     * True from startLoading until the owner calls setLoading(false); while it is true, pulls
     * leave the label alone and the spring-back stops at contentHeight.
     */
    private boolean loading = false;
    /**
     * Measured height of the content block, read after the first layout; 0 before that, so any
     * positive height counts as past it.
     */
    private int contentHeight;
    private Listener listener = new Listener();
    /**
     * Starts disabled, so pulls are ignored until setHeaderEnabled(true).
     */
    private boolean headerEnabled = false;

    public ListViewHeaderChat(Context context) {
        super(context);
        initView(context);
    }

    public ListViewHeaderChat(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        // A height of 0 keeps the header hidden until a pull sets a height.
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, 0);
        headerView = LayoutInflater.from(context).inflate(R.layout.listview_header_chat, null);
        headerContent = (RelativeLayout) headerView.findViewById(R.id.header_content);
        addView(headerView, lp);
        // Bottom gravity keeps the content at the lower edge as the height grows.
        setGravity(Gravity.BOTTOM);


        msgText = (TextView) findViewById(R.id.header_tv);
        progressBar = (ProgressBar) findViewById(R.id.header_progressbar);

        ViewTreeObserver vto = getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself, so contentHeight is read only once.
                contentHeight = headerContent.getHeight();
                ViewTreeObserver vto = ListViewHeaderChat.this.getViewTreeObserver();
                vto.removeGlobalOnLayoutListener(this);
            }
        });
    }

    public void setState(int state) {
        if (state == this.state)
            return;
        switch (state) {
            case STATE_NORMAL:
                msgText.setText("历史消息");
                progressBar.setVisibility(View.INVISIBLE);
                break;
            case STATE_READY:
                if (this.state != STATE_READY) {
                    msgText.setText("历史消息");
                }
                progressBar.setVisibility(View.INVISIBLE);
                break;
            case STATE_LOADING:
                msgText.setText("正在加载");
                progressBar.setVisibility(View.VISIBLE);
                break;
        }
        this.state = state;
    }

    public Listener getListener() {
        return listener;
    }

    class Listener implements ListViewCustom.HeadViewListener {

        @Override
        public void onPull(float tempOffset) {
            if (!headerEnabled)
                return;
            // Growth is relative to the current laid-out height; a collapsed header ignores upward
            // moves.
            int height = headerView.getHeight();
            if (height <= 0 && tempOffset <= 0)
                return;
            // For example, height 40 and offset 10 sets 50; the state check below compares the
            // height from before this change.
            int sumHeight = height + (int) tempOffset;
            setHeaderHeight(sumHeight);
            if (headerEnabled && !loading) {
                // Past the content height the header is ready, otherwise normal; both show the
                // same text and hide the spinner.
                if (height > contentHeight) {
                    setState(STATE_READY);
                } else {
                    setState(STATE_NORMAL);
                }
            }
        }

        @Override
        public void setHeaderEnabled(boolean enabled) {
            headerEnabled = enabled;
            if (!headerEnabled)
                headerContent.setVisibility(View.INVISIBLE);
            else
                headerContent.setVisibility(View.VISIBLE);
        }

        @Override
        public boolean startScrollBack(Scroller scroller, int scrollDuration) {
            int[] locations = new int[2];
            int height = headerView.getHeight();
            // While loading at or below the content height there is nothing to pull back.
            if (loading && height <= contentHeight) {
                locations[0] = locations[1] = 0;
                return false;
            }
            // For example, loading at height 150 with content 100 scrolls from 150 by -50; at 150
            // without loading it scrolls by -150 to 0.
            int endValue = loading && height > contentHeight ? contentHeight : 0;
            locations[0] = height;
            locations[1] = endValue - height;
            // A collapsed header gives 0 and 0 here, so no scroll starts.
            if (locations[0] == locations[1])
                return false;
            scroller.startScroll(0, locations[0], 0, locations[1], scrollDuration);
            return true;
        }

        @Override
        public void setHeaderHeight(int height) {
            // A negative height from a large upward drag is clamped to 0.
            if (height < 0)
                height = 0;
            LayoutParams lp = (LayoutParams) headerView.getLayoutParams();
            lp.height = height;
            // Setting the params again requests a new layout, so the height takes effect.
            headerView.setLayoutParams(lp);
        }

        @Override
        public void setLoading(boolean loading) {
            ListViewHeaderChat.this.loading = loading;
        }

        @Override
        public boolean startLoading() {
            boolean loading = false;
            int height = headerView.getHeight();
            // Loading starts only if the header was pulled taller than its content.
            if (height > contentHeight) {
                ListViewHeaderChat.this.loading = true;
                setState(STATE_LOADING);
                loading = true;
            }
            return loading;
        }
    }

}
