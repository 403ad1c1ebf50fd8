package snapper.hot2017.bestguide.latesttips.application;

import android.app.Application;

import com.orm.SugarContext;
import com.orm.SugarRecord;

import snapper.hot2017.bestguide.latesttips.R;
import snapper.hot2017.bestguide.latesttips.database_tables.FirebaseAdsSettings;
import snapper.hot2017.bestguide.latesttips.database_tables.NotificationModel;
import snapper.hot2017.bestguide.latesttips.utils.Constants;

public class SnapchatGuide extends Application {

    /**
     * Click counter shared by every list; RecAdapter rotates its ads on counter % 3.
     */
    public int counter = 0;

    @Override
    public void onCreate() {
        super.onCreate();
        SugarContext.init(this);

        // The screens and services read row 0 of these tables, so a first start saves the defaults.
        if (SugarRecord.count(FirebaseAdsSettings.class) == 0) {
            new FirebaseAdsSettings(Constants.GOOGLE_INTESTITIAL_1, Constants.GOOGLE_INTESTITIAL_2,
                    Constants.FACEBOOK_INTESTITIAL_1, Constants.FACEBOOK_INTESTITIAL_2,
                    Constants.FACEBOOK_INTESTITIAL_3, "true", "true", Constants.BANNER_1,
                    Constants.FACEBOOK_NATIVE_1).save();
        }
        if (SugarRecord.count(NotificationModel.class) == 0) {
            new NotificationModel(getString(R.string.notification_content),
                    getString(R.string.notification_ticker), getString(R.string.notification_title),
                    "3", "true").save();
        }
    }
}
