/*
 * Builds Android status-bar notifications through one shared builder and one shared notification,
 * and turns push payloads into app refresh events plus a tappable notification. Each build method
 * creates the builder, and later steps (icons, content intent, progress, ongoing flags) add to it
 * and rebuild the notification field, so a build method must run before them and before
 * postNotification, which posts whatever was built last. handlePushMessage posts the push's
 * refresh events and a message-center event over EventBus, then, unless the push is marked
 * disturb, builds a notification that opens the push's target screen. It maps a key from the push
 * to a stored notification id, so later pushes with the same key reuse that id.
 */
package com.app.ui.notification;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Vibrator;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.app.db.notify.NotifyBean;
import com.app.db.notify.NotifyDBManager;
import com.app.ui.event.MsgCanterEvent;
import com.app.ui.getui.PushRefresh;
import com.app.ui.getui.PushVo;
import com.app.ui.pager.main.MainHomePager;
import com.app.utiles.other.DLog;
import com.gj.doctor.R;

import org.greenrobot.eventbus.EventBus;

/**
 *
 * 消息提醒管理器
 *
 */

public class InformManager {

	/**
	 * Single shared instance; the Context passed on the first getInstance call is kept and later
	 * Contexts are ignored.
	 */
	private static InformManager instance;
	private Context context;

	/* notification */
	private NotificationCompat.Builder builder;
	/**
	 * Last notification built by any build method; postNotification and getNotification read it.
	 */
	private Notification notification;
	private NotificationManager notificationManager;
	/**
	 * Vibrator pattern: wait 100 ms, vibrate 500 ms, pause 400 ms, vibrate 500 ms.
	 */
	private long[] vibratePattern = { 100, 500, 400, 500 };
	private Vibrator vibrator;
	/**
	 * Same id is used to create the Android 8.0+ channel and to create every builder, so all
	 * notifications go to that one channel.
	 */
	private static String defaultChannelId = "default_id";
	private static String defaultChannelName = "default_channel_name";

	public static InformManager getInstance(Context context) {
		if (instance == null) {
			instance = new InformManager(context);
		}
		return instance;
	}

	private InformManager(Context context) {
		this.context = context;
		// On Android 8.0 and later the channel is created once, here, before any builder can use
		// it.
		notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			createNotificationChannel(notificationManager);
		}
	}

	/**
	 * 创建默认的Notification对象 即 builder
	 *
	 * @param notificationTitle
	 * @param notificationText
	 * @param tickerText
	 *            　状态栏提示
	 */
	public void buildTextNotification(String notificationTitle,
			String notificationText, String tickerText) {
		// Replaces any earlier builder, so settings from an earlier build call do not carry over.
		builder = new NotificationCompat.Builder(context,defaultChannelId);
		builder.setContentTitle(notificationTitle).setContentText(notificationText).setTicker(tickerText);
	}

    /**
     * 默认的notification并设置图标
     */
	public void buildIconNotification(String notificationTitle,
			String notificationText, String tickerText,int smallIconId) {
        builder = new NotificationCompat.Builder(context,defaultChannelId);
        builder.setContentTitle(notificationTitle).setContentText(notificationText).setSmallIcon(smallIconId).setTicker(tickerText);
	}

	/**
	 * 点击此Notification的行为是启动一个Activity，一般用于弹出消息后进入应用查看信息
	 *
	 * @param notificationTitle
	 * @param notificationText
	 * @param tickerText
	 * @param intent
     */
	public void buildIntentNotification(String notificationTitle,
			String notificationText, String tickerText, Intent intent) {
		// Passes false for cleanAbles, so the notification is not auto-cancelled when tapped.
		showNotification(notificationTitle, notificationText, tickerText,
				intent, false);
	}

    /***
     * 点击action的行为是启动一个Activity,并给该notification设置图标
     *
     * @param title
     * @param text
     * @param ticker
     * @param intent
     * @param cleanAbles
     */
	public void showNotification(String title, String text, String ticker,
			Intent intent, boolean cleanAbles) {
        // A null intent gives a notification with no tap action.
        builder = new NotificationCompat.Builder(context,defaultChannelId);
        builder.setContentTitle(title).setContentText(text).setTicker(ticker);
		if (intent != null) {
			setContentIntent(intent);
		}
		// The launcher icon is used for both the small and the large icon.
		buildNotificationWithLargeIcon(R.mipmap.ic_launcher, R.mipmap.ic_launcher, cleanAbles);
	}

	/**
	 * 创建Notification，其内容展示视图由RemoteViews定义，达到自定义界面的目的
	 *
	 * @param remoteView
	 * @param iconId
	 * @param tickerText
	 */
	public void buildCustomNotification(RemoteViews remoteView, int iconId,
			String tickerText) {
        builder = new NotificationCompat.Builder(context,defaultChannelId);
		builder.setContent(remoteView);
		builder.setSmallIcon(iconId);
		builder.setTicker(tickerText);
		// The notification is built here, so it can be posted without calling any other build
		// step.
		notification = builder.build();
	}

	/**
	 * 通过Bitmap指定notification的图标
	 */
	public void buildNotificationWithIcons(int largeIconId, int smallIconId) {
		buildNotificationWithLargeIcon(largeIconId, smallIconId, false);
	}

	/**
	 * 设置小图标和大图标并生成notification
	 */
	public void buildNotificationWithLargeIcon(int largeIconId,
			int smallIconId, boolean cleanAbles) {
		// Requires a builder made by one of the build methods; otherwise builder is null.
		builder.setSmallIcon(smallIconId);
        builder.setSmallIcon(smallIconId,2);

		Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(),
				largeIconId);
		builder.setLargeIcon(bitmap);
        // With cleanAbles true the notification is removed when the user taps it.
        builder.setAutoCancel(cleanAbles);

		notification = builder.build();

		// Set after build, so the shown time is the moment of building.
		notification.when = System.currentTimeMillis();
	}

	/**
	 * 点击通知时启动intent指定的Activity
	 */
	public void setContentIntent(Intent intent) {
		// NEW_TASK lets the activity start from the Context held here, which may not be an
		// activity; SINGLE_TOP reuses the target if it is already on top.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

		// A distinct request code per call gives each notification its own PendingIntent, so
		// the extras of a later push do not replace those of notifications still on screen.
		PendingIntent pendingIntent = PendingIntent.getActivity(context, (int) System.currentTimeMillis(), intent,
				PendingIntent.FLAG_UPDATE_CURRENT);
		builder.setContentIntent(pendingIntent);

		// showNotification rebuilds again afterwards, so for that path the later build is the one
		// posted.
		notification = builder.build();
	}

	public Notification getNotification() {
		return notification;
	}

	public void buildOngoingNotification() {
		// Plain assignment to flags and defaults replaces every value the builder set, such as
		// auto-cancel, with only ongoing and vibrate.
		notification = builder.build();
		notification.flags = Notification.FLAG_ONGOING_EVENT;
		notification.defaults = Notification.DEFAULT_VIBRATE;
		notification.when = System.currentTimeMillis();
	}

	public void buildProgressNotification(int max, int progress,
			boolean indeterminate) {
		// Calling again with new values and posting with the same id updates the bar in place,
		// because notify replaces a notification with a matching id.
		builder.setProgress(max, progress, indeterminate);
		notification = builder.build();
	}

	public void postNotification(int notifyId, boolean isDisturb) {
		// Posting with an id already shown replaces that notification instead of adding another.
		notificationManager.notify(notifyId, notification);
		// isDisturb true posts without the local vibration.
		if (isDisturb) {
			return;
		}
		vibrate();
	}

	private void vibrate() {
		if (vibrator == null) {
			vibrator = (Vibrator) context
					.getSystemService(Context.VIBRATOR_SERVICE);
		}
		// Cancelling first makes a new pattern replace one still running; -1 plays the pattern
		// once.
		vibrator.cancel();
		vibrator.vibrate(vibratePattern, -1);
	}

	public void cancelTaggedNotification(String tag, int id) {
		notificationManager.cancel(tag, id);
	}

	public void cancelNotification(int id) {
		notificationManager.cancel(id);
	}

	public void cancelAllNotifications() {
		notificationManager.cancelAll();
	}
	
	/**
	 * Stops with a log entry on a null push, an empty type, or a type with no refresh mapping.
	 */
	public void handlePushMessage(PushVo mPushVo) {
		if (mPushVo == null) {
			DLog.logError("推送数据", "null");
			return;
		}
		String type = mPushVo.getType();
		if (TextUtils.isEmpty(type)) {
			DLog.logError("推送数据", "获取推送类型失败");
			return;
		}
		PushRefresh refresh = mPushVo.getRefreshClass(type);
		if (refresh == null) {
			DLog.logError("推送数据", "推送类型未定义");
			return;
		}
		// 刷新回调事件通知
		for (int i = 0; i < refresh.events.size(); i++) {
			EventBus.getDefault().post(refresh.events.get(i));
		}
		// 刷新消息中心
		MsgCanterEvent msgCanterEvent = new MsgCanterEvent();
		msgCanterEvent.targetClass = MainHomePager.class;
		EventBus.getDefault().post(msgCanterEvent);

		// Refresh events above are posted even for disturb pushes; only the notification and
		// vibration are skipped.
		if (mPushVo.isDisturb) {
			return;
		}

		Intent intent = new Intent(context, refresh.targetClass);
		intent.putExtra("push", "true");
		intent.putExtra("consultId", mPushVo.consultId);
		intent.putExtra("followId", mPushVo.followId);
        intent.putExtra("code", mPushVo.code);

        // The third value goes to the ticker text.
        buildIntentNotification(mPushVo.alertTitle, mPushVo.alertBody,"安康诊所", intent);

		// notify集合添加通知编号
		String key = mPushVo.consultId;
		if (TextUtils.isEmpty(key)) {
			key = mPushVo.followId;
		}
        if (TextUtils.isEmpty(key)) {
            key = mPushVo.code;
        }
		// A known key reuses its stored notifyCode, so a second push for the same consult replaces
		// the first notification; a new key gets the highest stored id plus one, e.g. 7 becomes 8.
		NotifyBean notifyBean = NotifyDBManager.findByKey(key);
		if (notifyBean == null) {
			int max = NotifyDBManager.getMaxNotifyId();
			notifyBean = new NotifyBean();
			notifyBean.message = key;
			notifyBean.notifyCode = max + 1;
			NotifyDBManager.save(notifyBean);
		}
		// 发送通知
		postNotification(notifyBean.notifyCode, mPushVo.isDisturb);
	}


    /**
     * 兼容android 8.0通知栏
     *
     * @param notificationManager
     * @return
     */
    @TargetApi(Build.VERSION_CODES.O)
    private static boolean createNotificationChannel(NotificationManager notificationManager) {

        if (notificationManager == null && TextUtils.isEmpty(defaultChannelId)) {
            return false;
        }

        // High importance lets notifications on this channel appear as heads-up; the light and
        // vibration set below apply to the whole channel.
        int importance = NotificationManager.IMPORTANCE_HIGH;
        NotificationChannel notificationChannel = new NotificationChannel(defaultChannelId, defaultChannelName, importance);
        notificationChannel.setDescription("安康诊所通知");
        notificationChannel.enableLights(true);
        notificationChannel.setLightColor(Color.RED);
        notificationChannel.enableVibration(true);
        notificationChannel.setVibrationPattern(new long[]{100, 200});
        notificationManager.createNotificationChannel(notificationChannel);
        return true;
    }

}
