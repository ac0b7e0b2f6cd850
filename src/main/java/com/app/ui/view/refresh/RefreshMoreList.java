package com.app.ui.view.refresh;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.ui.view.list.ListRefreshCustom;
import com.app.utiles.other.DensityUtils;

/**
 * List with pull-to-refresh at the top and load-more at the bottom. Both report through
 * OnLoadingListener: onLoading(true) for a pull from the top, onLoading(false) when the end of the
 * list is reached while load-more is on. OnRenovationComplete ends either state.
 */
public class RefreshMoreList extends ListRefreshCustom implements AbsListView.OnScrollListener {

    private OnLoadingListener loadingListener;
    private TextView footerTv;
    /**
     * Off until setLoadMore(true), so lists that are not paged never ask for more.
     */
    private boolean loadMore;
    private boolean loadingMore;

    public RefreshMoreList(Context context) {
        super(context);
        init(context);
    }

    public RefreshMoreList(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RefreshMoreList(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Header type 1 is the pull-to-refresh header with arrow and last refresh time.
        setHeadType(1);
        LinearLayout footer = new LinearLayout(context);
        footer.setGravity(Gravity.CENTER);
        footerTv = new TextView(context);
        int padding = DensityUtils.dp2px(context, 12);
        footerTv.setPadding(0, padding, 0, padding);
        footerTv.setGravity(Gravity.CENTER);
        footerTv.setTextColor(Color.parseColor("#999999"));
        footerTv.setText("加载更多");
        footerTv.setVisibility(View.GONE);
        footerTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        });
        footer.addView(footerTv, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        addFooterView(footer, null, false);
        setOnScrollListener(this);
    }

    public void setOnLoadingListener(OnLoadingListener loadingListener) {
        this.loadingListener = loadingListener;
        // The pull from the top is reported by the refresh list itself.
        super.setOnLoadingListener(loadingListener);
    }

    /**
     * Turns load-more on while there is another page, and off after the last one.
     */
    public void setLoadMore(boolean loadMore) {
        this.loadMore = loadMore;
        if (!loadingMore) {
            footerTv.setText("加载更多");
        }
        footerTv.setVisibility(loadMore ? View.VISIBLE : View.GONE);
    }

    /**
     * Ends a refresh or load-more, whichever is running.
     */
    public void OnRenovationComplete() {
        finishRefresh();
        loadingMore = false;
        footerTv.setText("加载更多");
        footerTv.setVisibility(loadMore ? View.VISIBLE : View.GONE);
    }

    private void startLoadMore() {
        if (!loadMore || loadingMore || loadingListener == null) {
            return;
        }
        loadingMore = true;
        footerTv.setText("正在加载...");
        loadingListener.onLoading(false);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState != SCROLL_STATE_IDLE) {
            return;
        }
        // The footer is the last row, so it being visible means the end of the data was reached.
        if (getLastVisiblePosition() >= getCount() - 1) {
            startLoadMore();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    public interface OnLoadingListener extends ListRefreshCustom.OnLoadingListener {
        /**
         * @param fromTop true for a pull from the top (reload), false to load the next page
         */
        void onLoading(boolean fromTop);
    }
}
