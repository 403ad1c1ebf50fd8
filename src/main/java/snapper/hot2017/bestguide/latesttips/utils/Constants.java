/*
 * Shared constants: ad state codes, ad and analytics identifier strings, and the length of one day
 * in milliseconds.
 */
package snapper.hot2017.bestguide.latesttips.utils;

public class Constants {


    // CACHING STATES
    public static final int AD_LOADING_FAILED = 0;
    /**
     * These state codes are compared as plain ints; their values are 0, 1, 3 and 4, with no state
     * using 2.
     */
    public static final int AD_LOADED = 1;
    public static final int AD_DISPLAYED = 3;
    public static final int AD_CLOSED = 4;

    //ONE AUDIENCE CONSTANT
    public static final String ONE_AUDIENCE_ID = "YOUR_ONE_AUDIENCE_ID";

    //GOOGLE NAMES
    public static final String GOOGLE_INTESTITIAL_1 = "YOUR_ADMOB_INTERSTITIAL_1_ID";
    public static final String GOOGLE_INTESTITIAL_2 = "YOUR_ADMOB_INTERSTITIAL_2_ID";
    public static final String GOOGLE_INTESTITIAL_3 = "YOUR_ADMOB_INTERSTITIAL_3_ID";

    //FACEBOOK NAMES
    public static final String FACEBOOK_INTESTITIAL_1 = "YOUR_FACEBOOK_INTERSTITIAL_1_ID";
    public static final String FACEBOOK_INTESTITIAL_2 = "YOUR_FACEBOOK_INTERSTITIAL_2_ID";
    public static final String FACEBOOK_INTESTITIAL_3 = "YOUR_FACEBOOK_INTERSTITIAL_3_ID";
    public static final String FACEBOOK_NATIVE_1 = "YOUR_FACEBOOK_NATIVE_1_ID";
    public static final String BANNER_1 = "YOUR_FACEBOOK_BANNER_1_ID";
    public static final String FACEBOOK_INTER_ADD = "YOUR_FACEBOOK_INTERSTITIAL_ADD_ID";


    /**
     * 24 × 60 × 60 × 1000 = 86400000 milliseconds. The services multiply it by the days setting
     * and add it to an epoch-millisecond time.
     */
    public static final long ONE_DAY = 86400000;
    public static final String FLURRY_ID = "YOUR_FLURRY_API_KEY";
}
