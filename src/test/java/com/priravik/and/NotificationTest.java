/*
 * Runs CCNotifitionService under Robolectric's paused main looper, moving time forward in minutes.
 * It checks when queued messages show, that repeating ones return daily, and that stopping the
 * service ends them.
 */
package com.priravik.and;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class NotificationTest extends GameTest {

	/**
	 * Queues a message for the wall-clock time that many minutes from now. If now is 13:55:30.400
	 * and minutes is 10, the time is 14:05:30, about 599.6 s ahead, so 9 idle minutes show nothing
	 * and 11 show it.
	 */
	private static void addIn(int minutes, boolean repeat, String title) {
		Calendar at = Calendar.getInstance();
		at.add(Calendar.MINUTE, minutes);
		sg.addMessage(repeat, at.get(Calendar.HOUR_OF_DAY), at.get(Calendar.MINUTE), at.get(Calendar.SECOND), title,
				"content of " + title);
	}

	private static void idleMinutes(long minutes) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(minutes));
	}

	/** Does the host's part for sg.startService(): creates and starts the service that sg asked for. */
	private ServiceController<CCNotifitionService> startService() {
		sg.startService();
		Intent started = shadowOf(game.getApplication()).getNextStartedService();
		assertEquals(CCNotifitionService.class.getName(), started.getComponent().getClassName());
		// create runs onCreate, which registers the channel and schedules every message already
		// queued.
		return Robolectric.buildService(CCNotifitionService.class, started).create().startCommand(0, 1);
	}

	private NotificationManager notices() {
		return (NotificationManager) game.getSystemService(Context.NOTIFICATION_SERVICE);
	}

	/** Title: content of each notification shown. */
	private List<String> shown() {
		List<String> lines = new ArrayList<String>();
		for (Notification n : shadowOf(notices()).getAllNotifications())
			lines.add(n.extras.getString(Notification.EXTRA_TITLE) + ": " + n.extras.getString(Notification.EXTRA_TEXT));
		return lines;
	}

	@Test
	public void messagesShowAtTheirTimeAndRepeatingOnesDaily() {
		ServiceController<CCNotifitionService> service = startService();
		addIn(10, false, "once");
		addIn(20, true, "daily");
		idleMinutes(9);
		assertEquals(List.of(), shown());
		idleMinutes(2);
		assertEquals(List.of("once: content of once"), shown());
		idleMinutes(10);
		assertEquals(2, shown().size());
		notices().cancelAll();
		// The once message was dropped after showing, while daily was reposted a day after its
		// 20-minute run. Idling 21 + 1440 minutes passes 20 + 1440, so only daily shows again.
		idleMinutes(24 * 60);
		assertEquals(List.of("daily: content of daily"), shown());
		sg.stopService();
		service.destroy();
	}

	@Test
	public void stoppingTheServiceStopsAllThatWasQueued() {
		ServiceController<CCNotifitionService> service = startService();
		addIn(10, true, "daily");
		// The test expects sg.stopService to empty the queue as well, since a service started
		// again would otherwise schedule the still-queued daily message.
		sg.stopService();
		assertEquals(CCNotifitionService.class.getName(),
				shadowOf(game.getApplication()).getNextStoppedService().getComponent().getClassName());
		service.destroy();
		idleMinutes(11);
		startService();
		idleMinutes(24 * 60);
		assertEquals(List.of(), shown());
		sg.stopService();
	}

	@Test
	public void aMessageAddedBeforeTheServiceStartsShowsOnceItRuns() {
		// Queued while no service runs; onCreate picks it up when the service starts.
		addIn(10, false, "early");
		ServiceController<CCNotifitionService> service = startService();
		assertEquals(List.of(), shown());
		idleMinutes(11);
		assertEquals(List.of("early: content of early"), shown());
		sg.stopService();
		service.destroy();
	}
}
