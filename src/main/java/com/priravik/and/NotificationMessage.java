package com.priravik.and;

/**
 * A local notification that CCNotifitionService shows when the local time of day reaches
 * hour:minute:second; a repeating one shows again each day.
 */
public class NotificationMessage {
	String title;
	String content;
	int hour;
	int minute;
	int second;
	public boolean repeat;

	public void setMessage(String title, String content) {
		this.title = title;
		this.content = content;
	}

	/**
	 * The values go into a lenient Calendar, so out-of-range ones roll over: minute 75 is 15 past
	 * the next hour.
	 */
	public void setTime(int hour, int minute, int second) {
		this.hour = hour;
		this.minute = minute;
		this.second = second;
	}
}
