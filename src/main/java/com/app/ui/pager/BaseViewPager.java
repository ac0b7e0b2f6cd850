/*
 * Base for pages that an activity shows inside itself, such as pager pages, and receives network
 * results through RequestBack. getView builds the page view lazily, only once, from the subclass's
 * onViewCreated; when constructed with isShow true it stacks a loading overlay on top that the
 * subclass clears with loadingSucceed or loadingFailed. A retry tap on the overlay and a
 * pull-to-refresh from initRefresh both call doRequest, which subclasses override to load data.
 * OnBack gives the shared handling of results: login expiry opens the login screen and messages
 * are toasted. DialogSelect routes clicks of dialogFunctionSelect to protected handlers that
 * subclasses override.
 */
package com.app.ui.pager;

import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.app.net.common.BaseManager;
import com.app.net.common.RequestBack;
import com.app.ui.activity.account.LoginActivity;
import com.app.ui.activity.base.BaseActivity;
import com.app.ui.dialog.DialogFunctionSelect;
import com.app.ui.dialog.OnDialogClick;
import com.app.ui.view.LoadingView;
import com.app.utiles.other.ActivityUtile;
import com.app.utiles.other.DLog;
import com.app.utiles.other.ToastUtile;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gj.doctor.R;

import org.greenrobot.eventbus.EventBus;

/**
 *
 * 应用于碎片
 *
 */

public abstract class BaseViewPager implements RequestBack {

    private boolean isViewInit;
    private LoadingView loading;
    private View rootView;
    private int backgColor = Color.WHITE;
    /**
     * Non-null only for pages built with isShow true, so every loading method below does nothing
     * for pages without the overlay.
     */
    private LoadingView loadingView;
    protected BaseActivity baseActivity;
    protected DialogFunctionSelect dialogFunctionSelect;
    /**
     * Set only by the two-argument constructor; false means getView returns the subclass view
     * unwrapped.
     */
    private boolean isLoadingShow;

    public BaseViewPager(BaseActivity activity) {
        this.baseActivity = activity;
    }

    public BaseViewPager(BaseActivity activity, boolean isShow) {
        this.baseActivity = activity;
        isLoadingShow = isShow;
    }

    /**
     * 初始化
     *
     * @return 要显示的view
     */
    protected abstract View onViewCreated();

    /**
     * 销毁
     */
    public void onDestroy() {
        if (rootView == null) {
            return;
        }
        eventBusUnregister(null);
    }

    /**
     * 取消EventBus监听
     *
     * @param object
     */
    protected void eventBusUnregister(Object object) {
        if (object == null) {
            return;
        }
        EventBus.getDefault().unregister(object);
    }

    public View getView() {
        if (rootView == null) {
            // Cached, so onViewCreated runs at most once per page.
            rootView = assemblyView();
        }
        return rootView;
    }

    private View assemblyView() {
        if (rootView != null) {
            return rootView;
        }
        View view = onViewCreated();
        isViewInit = true;
        if (!isLoadingShow) {
            return view;
        }
        // The overlay is added after the content and sized to match it, so in the RelativeLayout
        // it covers the content until hidden.
        RelativeLayout relativeLayout = new RelativeLayout(baseActivity);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(params);
        relativeLayout.addView(view);

        loadingView = new LoadingView(baseActivity);
        loadingView.setLayoutParams(params);
        relativeLayout.addView(loadingView);
        // A retry tap on a failed overlay reruns doRequest.
        loadingView.setOnResetLoagding(new OnCliickReset());
        // The overlay starts in its loading state, so subclasses must report the outcome to clear
        // it.
        loadingView.startLoading();

        return relativeLayout;
    }

    public void doRequest() {
        if (!isViewInit) {
            return;
        }
    }

    public void onResume() {
    }

    /*********************
     * 显示加载视图
     ***************/

    public void loadingFailed() {
        if (loadingView == null) {
            return;
        }
        loadingView.showFailure();
    }

    /**
     * 加载成功
     */
    public void loadingSucceed() {
        if (loadingView == null) {
            return;
        }
        loadingView.stopLoading();
        loadingView.setVisibility(View.GONE);
    }

    /**
     * show true keeps the overlay up in its empty state; false hides it as a normal success.
     */
    protected void loadingSucceed(boolean show) {
        if (loadingView == null) {
            return;
        }
        if (show) {
            loadingView.showEmpty();
        } else {
            loadingSucceed();
        }
    }

    class OnCliickReset implements LoadingView.OnResetLoagding {

        @Override
        public void onReset() {
            doRequest();
        }
    }

    /**
     * Each handler below dismisses dialogFunctionSelect, so a subclass must assign that dialog
     * before using this listener; overrides call super to keep the dismiss.
     */
    public class DialogSelect implements OnDialogClick {

        @Override
        public void onLeftClickAt(int key) {
            onDialogLeftClick(key);
        }

        @Override
        public void onLeftClick() {
            onDialogLeftClick();
        }

        @Override
        public void onRightClickAt(int key) {
            onDialogRightClick(key);
        }

        @Override
        public void onRightClick() {
            onDialogRightClick();
        }

    }

    protected void onDialogLeftClick(int key) {
        dialogFunctionSelect.dismiss();
    }

    protected void onDialogLeftClick() {
        dialogFunctionSelect.dismiss();
    }

    protected void onDialogRightClick(int key) {
        dialogFunctionSelect.dismiss();
    }

    protected void onDialogRightClick() {
        dialogFunctionSelect.dismiss();
    }

    @Override
    public void OnBack(int what, Object obj, String msg, String other) {
        DLog.logError("OnBack", "what:" + what + " msg:" + msg + " other:" + other);
        // No return here, so the message below is still toasted after the login screen opens.
        if (what == BaseManager.WHAT_LOGIN_INVALID) {
            ActivityUtile.startActivity(LoginActivity.class);
        }
        // Any message containing "升级" (upgrade) is replaced by a fixed, centred, long maintenance
        // notice and nothing else is shown.
        if (!TextUtils.isEmpty(msg) && msg.contains("升级")) {
            ToastUtile.showToastWithDuration("您好，因系统维护升级,\n服务暂不可用，请稍后再试。", Gravity.CENTER, Toast.LENGTH_LONG);
            return;
        }
        // other is shown only when msg is empty.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtile.showToast(msg);
        } else if (!TextUtils.isEmpty(other)) {
            ToastUtile.showToast(other);
        }
    }

    /********************************
     * 初始化刷新组件
     ***************************/
    protected void initRefresh(SwipeRefreshLayout refreshLayout) {
        // Pull-to-refresh uses the listener below, which calls the subclass's doRequest.
        refreshLayout.setColorSchemeColors(baseActivity.getResources().getColor(R.color.green_tv));
        refreshLayout.setOnRefreshListener(new MyOnRefreshListener());
    }

    public class MyOnRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

        @Override
        public void onRefresh() {
            doRequest();
        }

    }

    protected void initAdapterEmptyView(BaseQuickAdapter adapter, int resourceId) {
        View emptyView = View.inflate(baseActivity, resourceId, null);
        // Full-size layout params let the empty view fill the list area when the adapter has no
        // data.
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        adapter.setEmptyView(emptyView);
    }

}
