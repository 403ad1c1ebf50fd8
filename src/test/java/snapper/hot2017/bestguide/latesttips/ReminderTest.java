/*
 * Checks the inactivity reminder. The job and the service post it only once the stored close time
 * is at least the row's days old, and they post nothing when days is not a number. Closing the
 * main screen must leave one close-time row and one daily job. Each test reads its threshold from
 * the seeded NotificationModel row and backdates a LastTimeAppClosed row to just either side of
 * it.
 */
package snapper.hot2017.bestguide.latesttips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import snapper.hot2017.bestguide.latesttips.database_tables.LastTimeAppClosed;
import snapper.hot2017.bestguide.latesttips.database_tables.NotificationModel;
import snapper.hot2017.bestguide.latesttips.services.CheckNotificationSchedule;
import snapper.hot2017.bestguide.latesttips.services.OAKService;
import snapper.hot2017.bestguide.latesttips.utils.Constants;

@RunWith(RobolectricTestRunner.class)
public class ReminderTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private LastTimeAppClosed closedDaysAgo(LastTimeAppClosed row, double days) {
        // The fraction is multiplied before the cast: with days 3 and 2.5 passed in, the time goes
        // back 2.5 × ONE_DAY milliseconds.
        row.mTime = System.currentTimeMillis() - (long) (days * Constants.ONE_DAY);
        row.save();
        return row;
    }

    private List<Notification> posted() {
        return shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications();
    }

    private void assertReminderFrom(NotificationModel row) {
        // Exactly one notification, taken from the first entry.
        assertEquals(1, posted().size());
        Notification reminder = posted().get(0);
        assertEquals(row.title, reminder.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(row.content, reminder.extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void jobPostsTheReminderOnlyOnceTheDaysHavePassed() {
        NotificationModel row = NotificationModel.listAll(NotificationModel.class).get(0);
        int days = Integer.parseInt(row.days);
        CheckNotificationSchedule job = Robolectric.buildService(CheckNotificationSchedule.class).create().get();

        // With the default "3" days, half a day short of the threshold.
        LastTimeAppClosed closed = closedDaysAgo(new LastTimeAppClosed(), days - 0.5);
        // Null job parameters, so this test relies on onStartJob not reading them.
        job.onStartJob(null);
        assertTrue(posted().isEmpty());

        // The same row is moved back, so the table still holds one close time, now half a day past
        // the threshold.
        closedDaysAgo(closed, days + 0.5);
        job.onStartJob(null);
        assertReminderFrom(row);
    }

    @Test
    public void serviceChecksOnCreation() {
        NotificationModel row = NotificationModel.listAll(NotificationModel.class).get(0);
        closedDaysAgo(new LastTimeAppClosed(), Integer.parseInt(row.days) + 0.5);
        // Only create() runs, with no start command, so the check must happen when the service is
        // created.
        Robolectric.buildService(OAKService.class).create();
        assertReminderFrom(row);
    }

    @Test
    public void daysThatAreNotANumberPostNothing() {
        NotificationModel row = NotificationModel.listAll(NotificationModel.class).get(0);
        // A days value that is not a number must post nothing, even after 100 days, and must not
        // throw out of onStartJob.
        row.days = "three";
        row.save();
        closedDaysAgo(new LastTimeAppClosed(), 100);
        Robolectric.buildService(CheckNotificationSchedule.class).create().get().onStartJob(null);
        assertTrue(posted().isEmpty());
    }

    @Test
    public void closingTheMainScreenRecordsTheCloseTimeAndSchedulesTheCheck() throws Exception {
        // A stale row is stored first; onStop must overwrite it rather than add a second one.
        closedDaysAgo(new LastTimeAppClosed(), 100);
        long before = System.currentTimeMillis();
        Start.launch().pause().stop().destroy();

        List<LastTimeAppClosed> closed = LastTimeAppClosed.listAll(LastTimeAppClosed.class);
        assertEquals(1, closed.size());
        // A time no earlier than before shows that the close time was rewritten during this stop.
        assertTrue(closed.get(0).mTime >= before);
        List<JobInfo> jobs = ((JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE)).getAllPendingJobs();
        assertEquals(1, jobs.size());
        assertEquals(CheckNotificationSchedule.class.getName(), jobs.get(0).getService().getClassName());
        assertEquals(Constants.ONE_DAY, jobs.get(0).getIntervalMillis());
    }
}
