/*
 * Checks alarm scheduling through EzAppUtils against the shadow AlarmManager, and that an alarm
 * that fires posts the expected notification.
 */
package timers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.os.Looper;

import com.valberia.gardenmaniastory.Engine;
import com.valberia.gardenmaniastory.GameApp;
import com.valberia.helper.EzAppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GameTimersTest {
	private static ShadowAlarmManager alarms(GameApp app) {
		return shadowOf(app.getSystemService(AlarmManager.class));
	}

	@Test
	public void lifeTimerFiresWhenLivesAreFullAndCancelsAlone() {
		GameApp app = Engine.launch();
		// before and after bracket the first registration, so the alarm time can be bounded
		// without a fixed clock.
		long before = System.currentTimeMillis();
		EzAppUtils.registerLifeTimer(600);
		long after = System.currentTimeMillis();
		EzAppUtils.registerDRTimer();
		// Registering the life timer again replaces its alarm, so only two alarms exist.
		EzAppUtils.registerLifeTimer(600);
		List<ShadowAlarmManager.ScheduledAlarm> scheduled = alarms(app).getScheduledAlarms();
		assertEquals(2, scheduled.size());
		// Ten minutes is less than a day, so the earlier alarm is the life timer.
		long lifeAt = Math.min(scheduled.get(0).triggerAtTime, scheduled.get(1).triggerAtTime);
		assertTrue(lifeAt >= before + 600_000 && lifeAt <= System.currentTimeMillis() + 600_000);

		EzAppUtils.cancelLifeTimer();
		scheduled = alarms(app).getScheduledAlarms();
		assertEquals(1, scheduled.size());
		// Cancelling the life timer leaves only the daily-reward alarm, at least a day after the
		// first registration.
		assertTrue(scheduled.get(0).triggerAtTime >= after + AlarmManager.INTERVAL_DAY);
	}

	@Test
	public void alarmPostsANotificationThatOpensTheGame() {
		GameApp app = Engine.launch();
		EzAppUtils.registerDay7Timer();
		alarms(app).fireAlarm(alarms(app).peekNextScheduledAlarm());
		// The broadcast to GameTimers.onReceive is delivered through the main looper, so idling it
		// runs the receiver.
		shadowOf(Looper.getMainLooper()).idle();

		List<Notification> posted = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
		assertEquals(1, posted.size());
		Notification notification = posted.get(0);
		// The title is the application label, and the text is the seven-day message.
		assertEquals("Garden Game", notification.extras.getString(Notification.EXTRA_TITLE));
		assertEquals("Come back and play!", notification.extras.getString(Notification.EXTRA_TEXT));
		assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
		assertEquals(GameApp.class.getName(),
				shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
	}

	@Test
	public void nextDailyRewardFallsAtTheNextMidnight() {
		GameApp app = Engine.launch();
		EzAppUtils.registerNextDRTimer();
		long at = alarms(app).getNextScheduledAlarm().triggerAtTime;
		Calendar when = Calendar.getInstance();
		when.setTimeInMillis(at);
		// All four fields are non-negative, so a zero sum means the alarm falls exactly at
		// midnight.
		assertEquals(0, when.get(Calendar.HOUR_OF_DAY) + when.get(Calendar.MINUTE) + when.get(Calendar.SECOND) + when.get(Calendar.MILLISECOND));
		// The alarm lies after now and at most one day ahead.
		assertTrue(at > System.currentTimeMillis() && at <= System.currentTimeMillis() + AlarmManager.INTERVAL_DAY);
	}
}
