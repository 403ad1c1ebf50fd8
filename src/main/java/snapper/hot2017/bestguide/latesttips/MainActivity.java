/*
 * Hosts the guide screen and keeps the reminder state. onCreate adds the first fragment and, on
 * Android 13 and up, asks for notification permission. onStop stores the close time in a single
 * LastTimeAppClosed row and schedules the daily inactivity check, which ReminderTest exercises.
 */
package snapper.hot2017.bestguide.latesttips;

import android.Manifest;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import java.util.List;

import snapper.hot2017.bestguide.latesttips.database_tables.LastTimeAppClosed;
import snapper.hot2017.bestguide.latesttips.fragments.Frag2;
import snapper.hot2017.bestguide.latesttips.services.CheckNotificationSchedule;
import snapper.hot2017.bestguide.latesttips.services.OAKService;
import snapper.hot2017.bestguide.latesttips.utils.Constants;

public class MainActivity extends FragmentActivity {

    /**
     * Scheduling again under the same id replaces the pending job, so every stop leaves one job;
     * ReminderTest expects exactly one.
     */
    static final int REMINDER_JOB_ID = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a recreation the fragment manager restores the earlier fragment; adding another
        // would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, Frag2.newInstance(1)).commit();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requestPermissions(new String[]{Manifest.permission.POST_NOTIFICATIONS}, 0);
        }
    }

    /**
     * Keeps the close time as the one LastTimeAppClosed row and schedules the inactivity check.
     */
    @Override
    protected void onStop() {
        super.onStop();
        List<LastTimeAppClosed> rows = LastTimeAppClosed.listAll(LastTimeAppClosed.class);
        // Reusing row 0 keeps the table at one row; even with an older row present, a stop leaves
        // just one with the new time.
        LastTimeAppClosed closed = rows.isEmpty() ? new LastTimeAppClosed() : rows.get(0);
        closed.mTime = System.currentTimeMillis();
        closed.save();

        // JobScheduler exists only from API 21, so older devices start the service instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            JobScheduler scheduler = (JobScheduler) getSystemService(JOB_SCHEDULER_SERVICE);
            scheduler.schedule(new JobInfo.Builder(REMINDER_JOB_ID,
                    new ComponentName(this, CheckNotificationSchedule.class))
                    .setPeriodic(Constants.ONE_DAY).build());
        } else {
            startService(new Intent(this, OAKService.class));
        }
    }
}
