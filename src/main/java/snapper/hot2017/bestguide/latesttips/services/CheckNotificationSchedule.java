/*
 * JobService that checks whether a reminder notification is due. When the first NotificationModel
 * row is enabled, it adds that row's day count to the time in the first LastTimeAppClosed row and
 * notifies the user once that moment has passed. It finishes all its work inside onStartJob.
 */
package snapper.hot2017.bestguide.latesttips.services;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.database.SQLException;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import snapper.hot2017.bestguide.latesttips.PushNotification;
import snapper.hot2017.bestguide.latesttips.database_tables.LastTimeAppClosed;
import snapper.hot2017.bestguide.latesttips.database_tables.NotificationModel;
import snapper.hot2017.bestguide.latesttips.utils.Constants;

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class CheckNotificationSchedule extends JobService {
    @Override
    public boolean onStartJob(JobParameters params) {
        // Both tables need at least one row. The get(0) on this line runs outside the try, so an
        // empty table throws here.
        List<NotificationModel> list = NotificationModel.listAll(NotificationModel.class);
        if (list.get(0).enabled.equals("true")) {
            try {
                List<LastTimeAppClosed> tableList = LastTimeAppClosed.listAll(LastTimeAppClosed.class);
                LastTimeAppClosed ltac = tableList.get(0);
                // A non-numeric days value throws NumberFormatException, which the general catch
                // below logs.
                long schedule = Integer.parseInt(NotificationModel.listAll(NotificationModel.class).get(0).days);
                // With days "3", the offset is 3 × 86400000 = 259200000 ms, so the notification
                // fires only after more than three days have passed since mTime.
                if (ltac.mTime + (Constants.ONE_DAY * schedule) < System.currentTimeMillis()) {
                    PushNotification.notifyUser(this);
                    String timeNotification = new SimpleDateFormat("HH:mm:ss").format(new Date(ltac.mTime));
                    String time = new SimpleDateFormat("HH:mm:ss").format(new Date(System.currentTimeMillis()));
                    Log.i("zavrzlama", "Job scheduled at " + timeNotification + ", executed at: " + time);
                }
            } catch (SQLException e) {

            }catch (Exception e){
                Log.i("zavrzlama", e.getMessage());
            }
        }
        // False tells the scheduler that no work is still running, so it does not wait for
        // jobFinished.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // False asks the scheduler not to reschedule this job if it is stopped early.
        return false;
    }
}
