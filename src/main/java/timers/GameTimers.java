/*
 * Schedules one-shot reminder alarms and turns each alarm that fires into a notification. register
 * and cancel build their PendingIntent through alarmIntent, with the same target class and the
 * timer as request code, so cancel finds the alarm that register set. onReceive reads the timer
 * back from the extra, creates the channel if needed, and posts a notification whose id is the
 * timer. A timer's new notification therefore replaces its older one, while different timers stay
 * side by side.
 */
package timers;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.valberia.gardenmaniastory.GameApp;

import java.util.Calendar;

/**
 * The reminder notifications. Each timer has its own alarm, whose request code is the timer, so
 * registering a timer again replaces only its own alarm. The alarms come back to this receiver.
 */
public class GameTimers extends BroadcastReceiver {
	/**
	 * Each value serves as alarm request code, notification id and index into MESSAGES, so it must
	 * stay within 1 to 4.
	 */
	private static final int LIFE_TIMER = 1;
	private static final int DR_TIMER = 2;
	private static final int NEXT_DR_TIMER = 3;
	private static final int DAY7_TIMER = 4;
	/**
	 * Index 0 is unused because no timer has the value 0.
	 */
	private static final String[] MESSAGES = { null, "Your lives are full again!",
			"Your daily reward is ready!", "Your daily reward is ready!", "Come back and play!" };
	private static final String EXTRA_TIMER = "timer";
	private static final String CHANNEL_ID = "reminders";

	public static void registerLifeTimer(Context context, int lifeRefreshCount) {
		// lifeRefreshCount is in seconds: 600 gives an alarm 600000 ms, ten minutes, from now. The
		// long literal keeps the product from overflowing int.
		register(context, LIFE_TIMER, System.currentTimeMillis() + lifeRefreshCount * 1000L);
	}

	public static void cancelLifeTimer(Context context) {
		alarmManager(context).cancel(alarmIntent(context, LIFE_TIMER));
	}

	public static void registerDRTimer(Context context) {
		register(context, DR_TIMER, System.currentTimeMillis() + AlarmManager.INTERVAL_DAY);
	}

	public static void cancelDRTimer(Context context) {
		alarmManager(context).cancel(alarmIntent(context, DR_TIMER));
	}

	/**
	 * Fires at the start of the next local day.
	 */
	public static void registerNextDRTimer(Context context) {
		Calendar next = Calendar.getInstance();
		next.set(Calendar.HOUR_OF_DAY, 0);
		next.set(Calendar.MINUTE, 0);
		next.set(Calendar.SECOND, 0);
		next.set(Calendar.MILLISECOND, 0);
		// The fields above truncate to today's midnight, and then one day is added. At 15:30 on
		// the 10th the alarm falls at 00:00 on the 11th, and at exactly midnight it is still a
		// full day away.
		next.add(Calendar.DAY_OF_MONTH, 1);
		register(context, NEXT_DR_TIMER, next.getTimeInMillis());
	}

	public static void registerDay7Timer(Context context) {
		register(context, DAY7_TIMER, System.currentTimeMillis() + 7 * AlarmManager.INTERVAL_DAY);
	}

	private static AlarmManager alarmManager(Context context) {
		return (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
	}

	private static PendingIntent alarmIntent(Context context, int timer) {
		Intent intent = new Intent(context, GameTimers.class).putExtra(EXTRA_TIMER, timer);
		// FLAG_UPDATE_CURRENT puts the new extra into a matching existing intent, and
		// FLAG_IMMUTABLE gives the explicit mutability that newer Android releases require.
		return PendingIntent.getBroadcast(context, timer, intent,
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
	}

	private static void register(Context context, int timer, long triggerAtMillis) {
		// set replaces any earlier alarm with an equal PendingIntent, so registering a timer twice
		// keeps a single alarm.
		alarmManager(context).set(AlarmManager.RTC_WAKEUP, triggerAtMillis, alarmIntent(context, timer));
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// An intent without the extra is treated as the seven-day reminder.
		int timer = intent.getIntExtra(EXTRA_TIMER, DAY7_TIMER);
		CharSequence label = context.getApplicationInfo().loadLabel(context.getPackageManager());
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// Created on the first alarm and named after the app's label; later alarms reuse it.
		if (manager.getNotificationChannel(CHANNEL_ID) == null) {
			manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, label, NotificationManager.IMPORTANCE_DEFAULT));
		}
		// The request code keeps each timer's open-game intent distinct.
		PendingIntent openGame = PendingIntent.getActivity(context, timer, new Intent(context, GameApp.class),
				PendingIntent.FLAG_IMMUTABLE);
		manager.notify(timer, new Notification.Builder(context, CHANNEL_ID)
				.setContentTitle(label)
				.setContentText(MESSAGES[timer])
				.setSmallIcon(android.R.drawable.ic_popup_reminder)
				.setContentIntent(openGame)
				.setAutoCancel(true)
				.build());
	}
}
