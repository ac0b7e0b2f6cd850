/*
 * Plays one audio clip at a time through a single shared MediaPlayer, choosing a local file, a
 * cached download or the remote URL, and reports to whichever listener was added most recently.
 * Listeners form a stack kept in two index-aligned lists, one holding the listener and one holding
 * whether it wants progress; only the top entry is ever notified. After prepareAsync, onPrepared
 * starts playback and schedules PlayHandler, which sends progress every second to the top listener
 * while its flag is true. Completion, error and stopPlayback cancel those ticks and notify the top
 * listener.
 */
package com.app.utiles.sound;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.app.utiles.other.DLog;
import com.app.utiles.other.FileUtile;
import com.app.utiles.other.ToastUtile;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;

//播放管理 播放网络或本地音频
public class MediaManager {
	private static MediaManager instance;
	//回调
	private ArrayList<OnMediaListener> listeners = new ArrayList<>();
	/**
	 * Kept the same length as listeners; entry i says whether listener i receives onProgress.
	 */
	private ArrayList<Boolean> listenerProgressFlags = new ArrayList<>();
	//播放工具
	private MediaPlayer player;
	private String currentUrl;// 当前播放的链接
	private String currentFilePath;
	private MediaPlayerListener playerListener;
	private PlayHandler progressHandler;//进度更新用的
	private final int progressWhat = 1;
	private final int progressIntervalMs = 1000;

	private MediaManager() {
		player = new MediaPlayer();
		playerListener = new MediaPlayerListener();
		
		//设置播放监听 准备完成 播放完成 播放出错
		player.setOnPreparedListener(playerListener);
		player.setOnCompletionListener(playerListener);
		player.setOnErrorListener(playerListener);
		
		progressHandler = new PlayHandler();
	}

	public static MediaManager getInstance() {
		if (instance == null) instance = new MediaManager();
		return instance;
	}

	// 播放声音
	public void play(String url, String filePath) {
		playFile(url, filePath, 0);
	}

	public void playFile(String url, String filePath, int ignore) {
		// Needs at least one of url and filePath; when both are empty nothing changes, not even
		// the current playback.
		if (TextUtils.isEmpty(url) && TextUtils.isEmpty(filePath)) return;
		try {
			//停止上一个音频
			stopPlayback();
			// stopPlayback only resets a player that is playing; this reset returns a paused,
			// prepared or completed player to the idle state so that setDataSource does not throw.
			player.reset();
			currentUrl = url;
			currentFilePath = filePath;
			// Order of sources: filePath if it exists on disk, then the cache file
			// FileUtile.getSoundCachePath derives from url, then streaming from url itself.
			if (!TextUtils.isEmpty(filePath) && new File(filePath).exists()) {//本地文件都存在了
				FileInputStream fis = new FileInputStream(filePath);
				player.setDataSource(fis.getFD());
				fis.close();
				player.prepareAsync(); // 准备好了开始播放
			} else {
				String audioFilePath = FileUtile.getSoundCachePath(url);
				if (!TextUtils.isEmpty(audioFilePath) && new File(audioFilePath).exists()) {
					File file = new File(audioFilePath);
					FileInputStream fis = new FileInputStream(file);
					player.setDataSource(fis.getFD());
					fis.close();
					player.prepareAsync(); // 准备好了开始播放	
				} else {
					player.setDataSource(url);
					player.prepareAsync(); // 准备好了开始播放
				}
			}
		} catch (Exception e) {
			// Any failure, such as a missing file or an illegal player state, is only logged; no
			// listener hears of it.
			e.printStackTrace();
			DLog.logError("播放错误", e.getMessage());
		}
	}

	/** @return false 当前没有在播放，需要调用play播放 */
	public boolean seekAndResume(int position) {
		// Only resumes a player that is already playing, so after a pause or completion this
		// returns false and play must be used instead.
		if (player == null) return false;// 播放出错了
		if (!player.isPlaying()) return false;// 没有播放
		player.seekTo(position);
		player.start();
		return true;
	}

	/** 当前是否正在播放 */
	public boolean isPlaying() {
		if (player == null) return false;
		return player.isPlaying();
	}

	public void stopPlayback() {
		if (player == null) return;
		// A paused or finished player is left alone and onStopped is not sent.
		if (!player.isPlaying()) return;
		
		player.stop();
		player.reset();
		
		progressHandler.removeMessages(progressWhat);
		DLog.logError("播放", "完成");
		// resetPlayer clears the url and path beforehand, so stopping through it skips onStopped.
		if (TextUtils.isEmpty(currentUrl) && TextUtils.isEmpty(currentFilePath)) return;
		final int count = listeners.size();
		if (count == 0) return;
		OnMediaListener listener = listeners.get(count - 1);
		listener.onStopped(currentUrl, currentFilePath);
	}

	public void resetPlayer() {
		currentUrl = "";
		currentFilePath = "";
		stopPlayback();
		// Pops the top listener, undoing the latest addListener or addProgressListener.
		removeLastListener();
	}

	public void addListener(OnMediaListener listener) {
		addProgressListener(listener, false);// 不显示进度
	}

	public void addProgressListener(OnMediaListener listener, boolean needProgress) {
		listeners.add(listener);
		listenerProgressFlags.add(needProgress);
	}

	public void removeLastListener() {
		final int count = listeners.size();
		if (count == 0) return;
		listeners.remove(count - 1);
		listenerProgressFlags.remove(count - 1);
	}

	class PlayHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			final int count = listeners.size();
			if (count == 0) return;
			// The top listener's flag decides: true reports position and duration in milliseconds
			// and schedules the next tick 1000 ms later; false ends the loop.
			Boolean needProgress = listenerProgressFlags.get(count - 1);
			if (needProgress != null && needProgress) {
				final int duration = player.getDuration();
				final int position = player.getCurrentPosition();
				OnMediaListener listener = listeners.get(count - 1);
				listener.onProgress(currentUrl, currentFilePath, position, duration);
				sendEmptyMessageDelayed(progressWhat, progressIntervalMs);
			} else {
				removeMessages(progressWhat);
			}
		}
	}

	class MediaPlayerListener implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener,
			MediaPlayer.OnPreparedListener {

		// 播放音频完成 自动回调
		@Override
		public void onCompletion(MediaPlayer mp) {
			// Cleared before the stop, so the finished track is no longer the current one.
			currentUrl = "";
			currentFilePath = "";
			// 停止并重置播放器
			player.stop();
			player.reset();

			progressHandler.removeMessages(progressWhat);
			final int count = listeners.size();
			DLog.logError("播放", "完成" + count);
			if (count == 0) return;
			OnMediaListener listener = listeners.get(count - 1);
			listener.onCompletion2(mp);
		}

		// 播放错误 自动回调
		@Override
		public boolean onError(MediaPlayer mp, int what, int extra) {
			boolean isPlaying = mp.isPlaying();
			progressHandler.removeMessages(progressWhat);
			if (!isPlaying) ToastUtile.showToast("播放错误");
			DLog.logError("播放", "播放错误");

			final int count = listeners.size();
			// Returning false makes MediaPlayer call onCompletion next, which clears the current
			// clip and resets the player.
			if (count == 0) return false;
			OnMediaListener listener = listeners.get(count - 1);
			listener.onError2(mp, what, extra);
			return false;
		}

		@Override
		public void onPrepared(MediaPlayer mp) {
			player.start();
			// Removing pending ticks before sending keeps a single tick loop if onPrepared runs
			// again while ticks are queued.
			progressHandler.removeMessages(progressWhat);
			progressHandler.sendEmptyMessageDelayed(progressWhat, progressIntervalMs);
			DLog.logError("播放", "播放开始");
			
			final int count = listeners.size();
			if (count == 0) return; 

			OnMediaListener listener = listeners.get(count - 1);
			listener.onPrepared2(mp);
		}
	}

	public interface OnMediaListener {
		void onCompletion2(MediaPlayer mp); // 声音播放完毕

		void onError2(MediaPlayer mp, int what, int extra); // 播放错误

		void onPrepared2(MediaPlayer mp); // 音频准备

		void onProgress(String url, String filePath, int position, int duration);

		void onStopped(String url, String filePath);
	}
}
