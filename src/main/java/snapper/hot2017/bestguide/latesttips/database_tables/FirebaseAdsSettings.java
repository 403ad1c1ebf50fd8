/*
 * Sugar ORM record holding ad unit settings as nine public string fields, saved and loaded as a
 * table row. The no-argument constructor lets the ORM build instances when it reads rows back. The
 * nine-argument constructor fills every field in the order its parameters are listed.
 */
package snapper.hot2017.bestguide.latesttips.database_tables;

import com.orm.SugarRecord;

public class FirebaseAdsSettings extends SugarRecord {
    public String mGoogleInter_1;
    public String mGoogleInter_2;
    public String mFaceInter_1;
    public String mFaceInter_2;
    public String facer;
    public String mAdmobMenu;
    public String mFaceMenu;
    public String mBanner;
    public String mNative;

    public FirebaseAdsSettings() {

    }

    public FirebaseAdsSettings(String mGoogleInter_1, String mGoogleInter_2, String mFaceInter_1,
                               String mFaceInter_2, String mFaceInter_3, String mAdmobMenu,
                               String mFaceMenu, String mBanner, String mNative) {
        this.mGoogleInter_1 = mGoogleInter_1;
        this.mGoogleInter_2 = mGoogleInter_2;
        this.mFaceInter_1 = mFaceInter_1;
        this.mFaceInter_2 = mFaceInter_2;
        // The seventh field takes the fifth parameter, mFaceInter_3, because there is no field of
        // that name.
        this.facer = mFaceInter_3;
        this.mAdmobMenu = mAdmobMenu;
        this.mFaceMenu = mFaceMenu;
        this.mBanner = mBanner;
        this.mNative = mNative;
    }
}
