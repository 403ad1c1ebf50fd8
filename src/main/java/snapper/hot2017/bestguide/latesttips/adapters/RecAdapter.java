/*
 * Fills a RecyclerView with a list of heading strings and inserts a Facebook native ad row after
 * every three headings. A tap on a heading shows an interstitial ad or runs that heading's action.
 * The constructor starts loading the native ads. It also loads an AdMob and a Facebook
 * interstitial when the first stored FirebaseAdsSettings row enables them. Taps share a counter on
 * the SnapchatGuide object that rotates between the AdMob interstitial, the Facebook interstitial
 * and no ad. The tapped index is kept in positionIndicator so an ad's close callback can run
 * switching for it afterwards.
 */
package snapper.hot2017.bestguide.latesttips.adapters;

import android.content.Context;
import android.content.Intent;
import android.database.SQLException;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdScrollView;
import com.facebook.ads.NativeAdView;
import com.facebook.ads.NativeAdsManager;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import snapper.hot2017.bestguide.latesttips.R;
import snapper.hot2017.bestguide.latesttips.application.SnapchatGuide;
import snapper.hot2017.bestguide.latesttips.database_tables.FirebaseAdsSettings;
import snapper.hot2017.bestguide.latesttips.details.Details1;
import snapper.hot2017.bestguide.latesttips.details.Details10;
import snapper.hot2017.bestguide.latesttips.details.Details2;
import snapper.hot2017.bestguide.latesttips.details.Details3;
import snapper.hot2017.bestguide.latesttips.details.Details4;
import snapper.hot2017.bestguide.latesttips.details.Details5;
import snapper.hot2017.bestguide.latesttips.details.Details6;
import snapper.hot2017.bestguide.latesttips.details.Details7;
import snapper.hot2017.bestguide.latesttips.details.Details8;
import snapper.hot2017.bestguide.latesttips.details.Details9;
import snapper.hot2017.bestguide.latesttips.utils.StaticUtils;

public class RecAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Headings shown in content rows, indexed without the ad rows; the index of a tapped heading
     * is what switching receives.
     */
    String[] headings;
    /**
     * Chooses what switching does: 1 opens a details activity, 2 plays a video, and any other
     * value leaves taps with no action beyond the ad rotation.
     */
    int fragIndicator=0;
    SnapchatGuide sg;
    Context mContext;

    /**
     * View type codes returned by getItemViewType and checked in onCreateViewHolder and
     * onBindViewHolder.
     */
    int NATIVE_AD=1, CONTENT_TYPE = 0;

    private InterstitialAd menuAd;
    /**
     * Source of the native ads; it stays null if its set-up runs out of memory, and
     * onBindViewHolder then catches the resulting NullPointerException and leaves ad rows blank.
     */
    NativeAdsManager manager;
    private com.facebook.ads.InterstitialAd faceMenu;
    public RecAdapter(Context mContext, String[] arr, int i, SnapchatGuide s){

        headings = arr;
        this.mContext = mContext;
        this.fragIndicator = i;
        this.sg = s;

        try{
            // The last argument asks for one ad; an OutOfMemoryError here is swallowed so the list
            // still shows, just without native ads.
            manager = new NativeAdsManager(mContext,
                    "YOUR_FACEBOOK_NATIVE_PLACEMENT_ID", 1);

            manager.setListener(new NativeAdsManager.Listener() {
                @Override
                public void onAdsLoaded() {
                    // Rebinding every row lets ad rows already on screen pick up the loaded ad;
                    // until then they stay as inflated.
                    notifyDataSetChanged();
                }

                @Override
                public void onAdError(AdError adError) {

                }
            });
            manager.loadAds(NativeAd.MediaCacheFlag.ALL);
        }
        catch (OutOfMemoryError e){

        }

        try {
            // Only the first settings row is read; an empty table throws IndexOutOfBoundsException
            // at get(0), which is caught, leaving menuAd null so taps never show the AdMob
            // interstitial.
            if (FirebaseAdsSettings.listAll(FirebaseAdsSettings.class).get(0).mAdmobMenu.equals("true")) {
                menuAd = new InterstitialAd(mContext);
                menuAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

                menuAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int i) {
                        super.onAdFailedToLoad(i);
                        // A failed load is retried at once so a later AdMob turn may find an ad
                        // ready.
                        requestNewInterstitial();
                    }

                    @Override
                    public void onAdClosed() {
                        // The tapped heading's action runs only after the ad is closed, using the
                        // index the click listener stored just before calling show(); the next ad
                        // is then requested for the following AdMob turn.
                        switching(positionIndicator);
                        requestNewInterstitial();

                    }
                });


                // First load; taps can only show the ad once isLoaded() reports true.
                requestNewInterstitial();


            }
        }
        catch (IndexOutOfBoundsException | SQLException e){

        }



        // An empty settings table leaves faceMenu null, as it leaves menuAd above.
        if(!FirebaseAdsSettings.listAll(FirebaseAdsSettings.class).isEmpty()&& FirebaseAdsSettings.listAll(FirebaseAdsSettings.class).get(0).mFaceMenu.equals("true")) {
            faceMenu = new com.facebook.ads.InterstitialAd(mContext, "YOUR_FACEBOOK_INTERSTITIAL_PLACEMENT_ID");
            faceMenu.setAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {

                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    try {
                        // Reloads only when no ad is held, then runs the pending action, mirroring
                        // the AdMob onAdClosed path.
                        if (!faceMenu.isAdLoaded()) {
                            faceMenu.loadAd();
                        }
                    }catch (NullPointerException e){

                    }
                    switching(positionIndicator);

                }

                @Override
                public void onError(Ad ad, AdError adError) {

                }

                @Override
                public void onAdLoaded(Ad ad) {

                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            });

            if(faceMenu!=null){
                faceMenu.loadAd();
            }
        }
    }


    /**
     * When menuAd was never created the load throws NullPointerException, which is caught, so
     * callers need no null check.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        try{
            menuAd.loadAd(adRequest);
        }catch (NullPointerException e){

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        RecyclerView.ViewHolder viewHolder = null;
        View itemView;
        // getItemViewType returns only these two codes, so viewHolder is never returned null.
        if (viewType == NATIVE_AD) {
            itemView = inflater.inflate(R.layout.native_ad, parent, false);
            viewHolder = new AdHolder(itemView);
        }
        else if (viewType == CONTENT_TYPE) {
            itemView = inflater.inflate(R.layout.item, parent, false);
            viewHolder = new MyViewHolder(itemView);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // number of ad rows before this position, used to map back to the headings index
        final int pos = (position+1)/4;
        // For content position 5, pos is 6/4 = 1 and the heading index is 4; ad rows also compute
        // text but never use it, e.g. ad position 3 reads headings[2].
        String text = headings[position-pos];
        if(holder.getItemViewType()==NATIVE_AD){
            try {
            AdHolder adHolder = (AdHolder) holder;

            NativeAd nativeAd = null;
            try {
                // Each bind asks the manager for its next ad; a null manager or an
                // OutOfMemoryError leaves nativeAd null and the row blank.
                nativeAd = manager.nextNativeAd();
            }catch (OutOfMemoryError | NullPointerException e){

            }
            if (nativeAd != null) {
                nativeAd.unregisterView();
            }

            if (nativeAd == null || !nativeAd.isAdLoaded()) {

            } else {
                // The scroll view is built from the manager, not from nativeAd, and uses the
                // HEIGHT_300 template.
                NativeAdScrollView nativeAdScrollView = new NativeAdScrollView(mContext, manager, NativeAdView.Type.HEIGHT_300);
                // Clearing first stops a recycled ad row from holding a second scroll view.
                adHolder.mediaView.removeAllViews();
                adHolder.mediaView.addView(nativeAdScrollView);
            }
            }catch (NullPointerException e){}
            catch (Exception e){}

        }
        else if (holder.getItemViewType()==CONTENT_TYPE){

            MyViewHolder myHolder = (MyViewHolder) holder;
            // binding textView
            myHolder.heading.setText(text);

            // The row, the image and the heading each get the same handler, so a tap on any of
            // them behaves alike.
            myHolder.rel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    // Stored before any ad is shown because the ad close callbacks have no other
                    // way to learn which heading was tapped.
                    positionIndicator = position-pos;
                    // Remainder 0 tries AdMob, 1 tries Facebook and 2 goes straight to the action,
                    // so counts 0, 1, 2, 3 give AdMob, Facebook, none, AdMob. An unloaded ad means
                    // the action runs at once; a shown ad defers it to the close callback.
                    if(sg.counter%3==0){
                        if(menuAd!=null && menuAd.isLoaded()) {
						try{
                            menuAd.show();
						}catch (NullPointerException e){}
                        } else {
                            switching(position-pos);
                        }
                    }
                    else if(sg.counter%3==1){
                        if(faceMenu!=null && faceMenu.isAdLoaded()){
						try{
                            faceMenu.show();
						}catch (NullPointerException e){}
                        } else {
                            switching(position-pos);
                        }
                    }
                    else {
                        switching(position-pos);
                    }
                    // Advances on every tap, whether or not an ad was shown, so an ad that was not
                    // ready loses its turn instead of being retried on the next tap.
                    sg.counter++;



                }
            });

            // Same logic as the row handler; a change to any of the three handlers must be copied
            // to the other two.
            myHolder.iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    positionIndicator = position-pos;

                    if(sg.counter%3==0){
                        if(menuAd!=null && menuAd.isLoaded()) {
						try{
                            menuAd.show();
						}catch (NullPointerException e){}
                        } else {
                            switching(position-pos);
                        }
                    }
                    else if(sg.counter%3==1){

                        if(faceMenu!=null && faceMenu.isAdLoaded()){
						try{
                            faceMenu.show();
						}catch (NullPointerException e){}
                        } else {
                            switching(position-pos);
                        }
                    }
                    else {
                        switching(position-pos);
                    }
                    sg.counter++;


                }
            });

            // Third copy of the tap handler, for taps on the heading text itself.
            myHolder.heading.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    positionIndicator = position-pos;

                    if(sg.counter%3==0){
                        if(menuAd!=null && menuAd.isLoaded()) {
						try{
                            menuAd.show();
						}catch (NullPointerException e){}
                        } else {
                            switching(position-pos);
                        }
                    }
                    else if(sg.counter%3==1){
                        if(faceMenu!=null && faceMenu.isAdLoaded()){
						try{
                            faceMenu.show();
						}catch (NullPointerException e){}
                        } else {
                            switching(position-pos);
                        }
                    }
                    else {
                        switching(position-pos);
                    }
                    sg.counter++;

                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // One ad row per three headings, rounded down: 10 headings give 10 + 3 = 13 rows, with ads
        // at 3, 7 and 11, and row 12 maps back to heading 9. For any length 3k+r the 4k+r rows
        // contain exactly k ad positions, so every heading gets a row.
        return headings.length+ (headings.length/3);
    }

    // every fourth row is a native ad
    @Override
    public int getItemViewType(int position) {

        // Zero-based positions 3, 7, 11 and so on are ads; this must agree with the (position+1)/4
        // shift in onBindViewHolder.
        if((position+1)%4==0){
            return NATIVE_AD;
        }
        else {
            return CONTENT_TYPE;
        }
    }

    /**
     * Holds the LinearLayout into which a loaded native ad scroll view is inserted.
     */
    class AdHolder extends RecyclerView.ViewHolder {
        public LinearLayout mediaView;

        public AdHolder(View itemView) {
            super(itemView);

            mediaView = itemView.findViewById(R.id.lin);

        }
    }


    /**
     * Heading index of the most recent tap, read by both interstitial close callbacks to run the
     * deferred action.
     */
    int positionIndicator=0;
    /**
     * Only indices 0 to 9 have an action: the matching Details activity when fragIndicator is 1,
     * or a fixed video id handed to StaticUtils.playVideo when it is 2. Larger indices, or any
     * other fragIndicator, do nothing.
     */
    private void switching(int index){


        switch (index){

            // Index 0 opens Details1, and each later case shifts the same way, index n to Details
            // n+1.
            case 0:
                if(fragIndicator==1) {
                    mContext.startActivity(new Intent(mContext, Details1.class));
                }
                if(fragIndicator==2){
                   StaticUtils.playVideo(mContext,"PEH4E3_ZbEg");
            }
                break;

            case 1:
                if(fragIndicator==1) {
                    mContext.startActivity(new Intent(mContext, Details2.class));
                }    if(fragIndicator==2){
                    StaticUtils.playVideo(mContext,"45j6PCBl-SU");
                }
                break;

            case 2:
                if(fragIndicator==1) {
                    mContext.startActivity(new Intent(mContext, Details3.class));
                }    if(fragIndicator==2){
                    StaticUtils.playVideo(mContext,"cFbD_wBwD5A");
                }
                break;

            case 3:
                if(fragIndicator==1) {
                    mContext.startActivity(new Intent(mContext, Details4.class));
                }    if(fragIndicator==2){
                    StaticUtils.playVideo(mContext,"_JmRfTDTBw0");
                }
                break;

            case 4:
                if(fragIndicator==1) {
                    mContext.startActivity(new Intent(mContext, Details5.class));
                }   if(fragIndicator==2){
                    StaticUtils.playVideo(mContext,"b24wMSLuTlA");
                }

                break;

            case 5:
                if(fragIndicator==1) {
                    mContext.startActivity(new Intent(mContext, Details6.class));
                }   if(fragIndicator==2){
                    StaticUtils.playVideo(mContext,"-e2EulozwGI");
                }

                break;

            case 6:
                if(fragIndicator==1) {
                    mContext.startActivity(new Intent(mContext, Details7.class));
                }
                if(fragIndicator==2){
                    StaticUtils.playVideo(mContext,"NtwdOBe3l_I");
                }

                break;

            case 7:
                if(fragIndicator==1) {
                    mContext.startActivity(new Intent(mContext, Details8.class));
                }
                if(fragIndicator==2){
                    StaticUtils.playVideo(mContext,"w5JJFr18N9Y");
                }

                break;

            case 8:
                if(fragIndicator==1) {
                    mContext.startActivity(new Intent(mContext, Details9.class));
                }
                if(fragIndicator==2){
                    StaticUtils.playVideo(mContext,"nhtVdsZcJRc");
                }

                break;

            case 9:
                if(fragIndicator==1) {
                    mContext.startActivity(new Intent(mContext, Details10.class));
                }
                if(fragIndicator==2){
                    StaticUtils.playVideo(mContext,"pAOLNXqlMkM");
                }

                break;


            // Reached for headings past the tenth, which therefore do nothing when tapped.
            default:break;
        }
    }


    /**
     * Holds the three views of a content row, each of which gets its own click handler in
     * onBindViewHolder.
     */
    class MyViewHolder extends RecyclerView.ViewHolder{

        public TextView heading;
        public ImageView iv;
        public RelativeLayout rel;


        public MyViewHolder(View itemView) {
            super(itemView);

            heading = itemView.findViewById(R.id.heading);
            iv = itemView.findViewById(R.id.imageView);
            rel = itemView.findViewById(R.id.rel);

        }
    }
}
