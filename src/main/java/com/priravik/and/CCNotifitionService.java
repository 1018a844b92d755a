package com.priravik.and;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Shows the queued NotificationMessages at their time of day while the service runs. Messages
 * queued before it starts are scheduled when it starts; stopping it stops all of it.
 */
public class CCNotifitionService extends Service {
	private static final String CHANNEL_ID = "com.priravik.sg.messages";
	private static final long DAY_MILLIS = 24 * 60 * 60 * 1000L;
	// The game adds and clears on its own thread while the main looper shows and removes.
	private static final List<NotificationMessage> sMessages = new CopyOnWriteArrayList<NotificationMessage>();
	/**
	 * Set only between onCreate and onDestroy. While it is set, addMessage and clearMessage reach
	 * the live handler; otherwise messages only wait in sMessages.
	 */
	private static volatile CCNotifitionService sRunning = null;
	private final Handler mHandler = new Handler(Looper.getMainLooper());

	public static void addMessage(NotificationMessage msg) {
		sMessages.add(msg);
		if (sRunning != null)
			sRunning.schedule(msg);
	}

	public static void clearMessage() {
		sMessages.clear();
		if (sRunning != null)
			sRunning.mHandler.removeCallbacksAndMessages(null);
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		getSystemService(NotificationManager.class).createNotificationChannel(
				new NotificationChannel(CHANNEL_ID, "sg", NotificationManager.IMPORTANCE_DEFAULT));
		// Set before the loop, so a message added while the loop runs is scheduled once, by
		// addMessage, and the loop sees it as well.
		sRunning = this;
		for (NotificationMessage msg : sMessages)
			schedule(msg);
	}

	@Override
	public void onDestroy() {
		sRunning = null;
		// Drops every pending show but leaves sMessages as it is; a later onCreate schedules
		// whatever is still there.
		mHandler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	/**
	 * Posts one show at the next matching time of day. After showing, a repeating message re-posts
	 * the same runnable DAY_MILLIS later; a one-off leaves the queue.
	 */
	private void schedule(final NotificationMessage msg) {
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				show(msg);
				if (msg.repeat)
					mHandler.postDelayed(this, DAY_MILLIS);
				else
					sMessages.remove(msg);
			}
		}, delayFromNow(msg));
	}

	/** Milliseconds from now to the next time the local time of day is the message's time. */
	private static long delayFromNow(NotificationMessage msg) {
		Calendar at = Calendar.getInstance();
		long now = at.getTimeInMillis();
		at.set(Calendar.HOUR_OF_DAY, msg.hour);
		at.set(Calendar.MINUTE, msg.minute);
		at.set(Calendar.SECOND, msg.second);
		at.set(Calendar.MILLISECOND, 0);
		// Equal counts as passed, so a time of exactly now waits a full day. Example: now
		// 10:00:00.500 and message 09:30:00 gives tomorrow 09:30, a delay of 23h 29m 59.5s.
		if (at.getTimeInMillis() <= now)
			at.add(Calendar.DAY_OF_MONTH, 1);
		return at.getTimeInMillis() - now;
	}

	private void show(NotificationMessage msg) {
		Notification notification = new Notification.Builder(this, CHANNEL_ID)
				.setSmallIcon(android.R.drawable.ic_dialog_info)
				.setContentTitle(msg.title)
				.setContentText(msg.content)
				.setAutoCancel(true)
				.build();
		// The id comes from the message object, so each re-show of a repeating message replaces
		// its own earlier notification.
		getSystemService(NotificationManager.class).notify(System.identityHashCode(msg), notification);
	}
}
