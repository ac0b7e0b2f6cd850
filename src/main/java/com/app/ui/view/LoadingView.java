/*
 * A RelativeLayout that covers its host with one of three states: a centred progress animation, a
 * tappable failure image, or a full-size "暂无数据" text. A Handler message with what == -1 drives the
 * animation. Each one advances progress through 0..100, redraws the top image as a clipped copy of
 * the tailor bitmap over a fixed base image, and posts the next one 5 ms later. startLoading,
 * stopLoading, showEmpty, showFailure and detaching all remove pending -1 messages, so only one
 * loop runs. Tapping the failure or empty view calls reload, which hides both, restarts the loop
 * and tells the OnResetLoagding listener.
 */
package com.app.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.utiles.image.ImageUtile;
import com.gj.doctor.R;

/**
 * LoadingView 加载动画布局
 */
public class LoadingView extends RelativeLayout {

	private ImageView loadingImage;
	private ImageView failureImage;
	private TextView emptyView;
	private int bgColor = Color.WHITE;
	private final int defaultColor =  Color.WHITE;

	/**
	 * True while the animation loop should run. onAttachedToWindow reads it to resume the loop,
	 * and reload reads it to ignore repeat taps.
	 */
	private boolean loading;
	/**
	 * Frame step passed to ImageUtile.clipBitmap. It cycles 0..100, then wraps to 0.
	 */
	private int progress = 0;
	private Bitmap tailorBitmap;

	private OnResetLoagding resetListener;

	public LoadingView(Context context) {
		super(context);
		initView(context);
	}

	public LoadingView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView(context);
	}

	/**
	 * Each -1 message advances progress and wraps it (100 becomes 101, which resets to 0), then
	 * redraws and schedules the next message. One full cycle is 101 steps of at least 5 ms, about
	 * 505 ms plus drawing time.
	 */
	protected Handler handler = new Handler() {

		public void handleMessage(Message msg) {

			if (msg.what == -1) {
				progress++;
				if (progress > 100) {
					progress = 0;
				}
				loadingImage.setImageBitmap(ImageUtile.clipBitmap(tailorBitmap, progress));
				handler.sendEmptyMessageDelayed(-1, 5);
			}
		}
	};

	
	/**
	 * The empty view is added after the loading images, so as a MATCH_PARENT child it covers them
	 * when shown. The failure image is added later from a posted runnable, so it ends up above all
	 * of them.
	 */
	private void initView(Context context) {
		setBackgroundColor(bgColor);
		addLoadingViews(context);
		addFailureView(context);
		initEmptyView(context);
	}

	/**
	 * 加载失败
	 * 
	 * @param context
	 */
	private void addFailureView(Context context) {

		failureImage = new ImageView(context);
		failureImage.setImageResource(R.drawable.loading_failure);
		failureImage.setBackgroundColor(bgColor);
		final LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.CENTER_HORIZONTAL);
		// The add is deferred until the view has a height, so the top margin can be a quarter of
		// it: an 800 px tall view gives a 200 px margin.
		this.post(new Runnable() {
			@Override
			public void run() {
				int height = getHeight();
				params.topMargin = height / 4;
				LoadingView.this.addView(failureImage, params);
			}
		});

		failureImage.setVisibility(GONE);
		failureImage.setOnClickListener(new OnClick());
	}

	/**
	 * 加载中图片
	 * 
	 * @param context
	 */
	private void addLoadingViews(Context context) {

		ImageView fixation = new ImageView(context);
		fixation.setImageResource(R.mipmap.loading_fixation);
		LayoutParams linMlp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		linMlp.addRule(RelativeLayout.CENTER_IN_PARENT);
		addView(fixation, linMlp);
		// This original bitmap is kept as the source of every frame, so each clip starts from it
		// and not from the previous frame.
		tailorBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.loading_tailor);

		loadingImage = new ImageView(context);
		loadingImage.setImageBitmap(tailorBitmap);
		LayoutParams linMlp1 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		linMlp1.addRule(RelativeLayout.CENTER_IN_PARENT);
		addView(loadingImage, linMlp1);
	}

	/**
	 * 数据加载完成初始化EmptyView
	 * 
	 * @param context
	 */
	private void initEmptyView(Context context) {

		emptyView = new TextView(context);
		final LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		emptyView.setLayoutParams(params);
		emptyView.setText("暂无数据");
		emptyView.setTextSize(20);
		emptyView.setTextColor(context.getResources().getColor(R.color.color99));
		emptyView.setGravity(Gravity.CENTER);
		emptyView.setBackgroundColor(context.getResources().getColor(R.color.colorf5));
		addView(emptyView);
		emptyView.setOnClickListener(new OnClick());
		hideEmpty();
	}

	public void startLoading() {
		loading = true;
		// Clearing pending -1 messages before posting keeps a single loop when startLoading is
		// called repeatedly. progress is not reset, so the animation resumes where it stopped.
		handler.removeMessages(-1);
		handler.sendEmptyMessageDelayed(-1, 10);
		hideEmpty();
	}

	public void stopLoading() {
		loading = false;
		handler.removeMessages(-1);
		hideEmpty();
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// onDetachedFromWindow dropped the pending messages but left loading set, so the loop is
		// restarted here.
		if (loading) {
			handler.removeMessages(-1);
			handler.sendEmptyMessageDelayed(-1, 5);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		// This stops the self-posting loop so the handler no longer redraws a detached view.
		handler.removeMessages(-1);
		super.onDetachedFromWindow();
	}

	/**
	 * 显示emptyView
	 */
	public void showEmpty() {
		// Only the empty view is shown here. The failure image keeps whatever visibility it had.
		loading = false;
		handler.removeMessages(-1);
		emptyView.setVisibility(VISIBLE);
	}

	/**
	 * 隐藏emptyView
	 */
	public void hideEmpty() {
		if(emptyView != null){
			if (emptyView.getVisibility() == VISIBLE) {
				emptyView.setVisibility(GONE);
			}
		}
	}

	/**
	 * 显示 加载失败
	 */
	public void showFailure() {
		loading = false;
		if (failureImage == null) {
			return;
		}
		if (failureImage.getVisibility() == GONE) {
			failureImage.setVisibility(VISIBLE);
		}
		handler.removeMessages(-1);
	}

	/**
	 * 重新加载
	 */
	public void reload() {

		// Repeated taps while loading are ignored, so no second loop starts and the listener is
		// not called twice.
		if (loading)
			return;

		loading = true;
		if (failureImage.getVisibility() == VISIBLE) {
			failureImage.setVisibility(GONE);
		}
		hideEmpty();
		// Posting without clearing first relies on every path that sets loading to false having
		// already removed pending -1 messages.
		handler.sendEmptyMessageDelayed(-1, 5);

		// The listener runs after the view is back in its loading state, so it can start fetching
		// again.
		if (resetListener != null)
			resetListener.onReset();
	}

	public void setOnResetLoagding(OnResetLoagding resetListener) {
		this.resetListener = resetListener;
	}

	public interface OnResetLoagding {
		public void onReset();
	}

	/**
	 * One instance is attached to the failure image and one to the empty view. Both call reload.
	 */
	class OnClick implements OnClickListener {

		@Override
		public void onClick(View v) {
			reload();
		}
	}
}
