package com.velbetra.drinkwater.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.velbetra.drinkwater.AppDriver;
import com.velbetra.drinkwater._logic.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNotificationManager;

import unnamed.AppGraph;
import unnamed.AppPreferences;
import unnamed.DayCounter;

/**
 * Job 9: the program arms the next reminder; when it fires the reminder shows with its drink
 * buttons, and a drink button logs its drink today; a swipe-away arms the reminders afresh.
 */
@RunWith(RobolectricTestRunner.class)
public class Job09RemindersTest {

    @Test
    public void reminderFiresAndItsDrinkButtonLogsTheDrink() throws Exception {
        AppGraph.INSTANCE.getReminderState().setOnboardingDone(true);
        AppDriver app = AppDriver.start();
        Context context = app.activity.getApplicationContext();
        AppPreferences reminders = AppGraph.INSTANCE.getPreferences();
        // Robolectric keeps alarms per context: the tab screen arms them through its own
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.activity.getSystemService(Context.ALARM_SERVICE));
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        ShadowNotificationManager notifications = shadowOf(manager);

        // armed: the ten reminder slots, each with its own backup; the first is the next reminder time
        assertEquals(20, alarms.getScheduledAlarms().size());
        ShadowAlarmManager.ScheduledAlarm next = alarms.peekNextScheduledAlarm();
        assertTrue(next.triggerAtTime > System.currentTimeMillis());
        // The next time stored under the current time key equals the earliest armed alarm.
        assertEquals(next.triggerAtTime, reminders.getLastTime(reminders.getTimeKey()));
        assertTrue(notifications.getAllNotifications().isEmpty());

        // The reminder's time comes. Robolectric's wall clock can't be moved here, so the last
        // reminder (armed at start) is set back an hour, as it is when the alarm really fires.
        reminders.setLastNotifiedTime(System.currentTimeMillis() - 60 * 60 * 1000);
        // Firing only queues the receiver's work; settle runs it before the notification is
        // checked.
        alarms.fireAlarm(next);
        app.settle();
        assertEquals(1, notifications.getAllNotifications().size());
        // The reminder is posted under id 1.
        Notification reminder = notifications.getNotification(1);
        assertEquals("reminder_notification_channel_id2", reminder.getChannelId());
        assertNotNull(manager.getNotificationChannel("reminder_notification_channel_id2"));
        // Three actions, of which only the first two titles are checked.
        assertEquals(3, reminder.actions.length);
        assertEquals("200 ml", reminder.actions[0].title.toString());
        assertEquals("300 ml", reminder.actions[1].title.toString());
        // The swipe-away sends this delete intent, which arms the reminders afresh further down.
        assertNotNull(reminder.deleteIntent);

        // the first drink button: 200 ml today, the reminder is answered, the Main tab shows it
        int today = DayCounter.INSTANCE.today();
        // Today starts empty, so the 200 ml checked next comes from the button alone.
        assertEquals(0f, App.getMainStore().getLevel(today).getTotalWater().getAmount(), 0f);
        reminder.actions[0].actionIntent.send();
        app.settle();
        assertEquals(200f, App.getMainStore().getLevel(today).getTotalWater().getAmount(), 0.01f);
        assertTrue(notifications.getAllNotifications().isEmpty());
        // The Main tab's first text is today's total.
        assertEquals("200", app.texts().get(0));

        // the next reminder, swiped away: it goes and the reminders are armed afresh
        ShadowAlarmManager receiverAlarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
        // Set back again so the second firing also counts as due.
        reminders.setLastNotifiedTime(System.currentTimeMillis() - 60 * 60 * 1000);
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        app.settle();
        assertEquals(1, notifications.getAllNotifications().size());
        // Kept to show that the swipe-away removes it and arms a newer one.
        ShadowAlarmManager.ScheduledAlarm armedBefore = receiverAlarms.peekNextScheduledAlarm();
        notifications.getNotification(1).deleteIntent.send();
        app.settle();
        assertTrue(notifications.getAllNotifications().isEmpty());
        assertFalse(receiverAlarms.getScheduledAlarms().contains(armedBefore));
        assertTrue(receiverAlarms.peekNextScheduledAlarm().triggerAtTime > System.currentTimeMillis());
        assertEquals(receiverAlarms.peekNextScheduledAlarm().triggerAtTime, reminders.getLastTime(reminders.getTimeKey()));
    }
}
