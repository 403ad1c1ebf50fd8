/*
 * Started service that runs the same due-reminder check once in onCreate and then stops itself. It
 * needs the first NotificationModel row to be enabled and reads the first LastTimeAppClosed time.
 * It notifies the user when more than the configured number of days have passed since that time.
 */
package snapper.hot2017.bestguide.latesttips.services;

import android.app.Service;
import android.content.Intent;
import android.database.SQLException;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import snapper.hot2017.bestguide.latesttips.PushNotification;
import snapper.hot2017.bestguide.latesttips.database_tables.LastTimeAppClosed;
import snapper.hot2017.bestguide.latesttips.database_tables.NotificationModel;
import snapper.hot2017.bestguide.latesttips.utils.Constants;

public class OAKService extends Service {
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients can only start this service, not bind to it.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Each table needs a first row. This get(0) is outside the try, so an empty table throws
        // during onCreate.
        List<NotificationModel> list = NotificationModel.listAll(NotificationModel.class);
        if (list.get(0).enabled.equals("true")) {
            try{
                List<LastTimeAppClosed> tableList = LastTimeAppClosed.listAll(LastTimeAppClosed.class);
                LastTimeAppClosed ltac = tableList.get(0);
                // If days is not a plain integer, parsing throws, and the general catch logs the
                // message.
                long schedule = Integer.parseInt(NotificationModel.listAll(NotificationModel.class).get(0).days);
                // For example, with days "1" a time of 90000000 ms ago is past the 86400000 ms
                // limit, so a notification is sent.
                if (ltac.mTime + (Constants.ONE_DAY * schedule) < System.currentTimeMillis()) {
                    // The service acts as the Context passed to the notifier.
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
        // The check is done, so the next start creates the service and checks again.
        stopSelf();
    }
}
