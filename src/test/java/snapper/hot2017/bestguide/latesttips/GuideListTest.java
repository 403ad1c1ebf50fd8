/*
 * Checks the guide list through the launched app. The tests cover the row order with ad rows, what
 * clicks open, the click counter, the interstitial listener and how the settings row turns
 * interstitials on or off. They also check that a details row opens Details4 with its own guide.
 * Start.launch lays the screen out tall enough that every row exists as a child. Private
 * RecAdapter fields are read by reflection.
 */
package snapper.hot2017.bestguide.latesttips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import snapper.hot2017.bestguide.latesttips.adapters.RecAdapter;
import snapper.hot2017.bestguide.latesttips.application.SnapchatGuide;
import snapper.hot2017.bestguide.latesttips.database_tables.FirebaseAdsSettings;
import snapper.hot2017.bestguide.latesttips.details.Details4;

@RunWith(RobolectricTestRunner.class)
public class GuideListTest {

    /**
     * Reads a private RecAdapter field by name; renaming menuAd or faceMenu makes getDeclaredField
     * throw NoSuchFieldException here.
     */
    private static Object interstitial(Object adapter, String name) throws Exception {
        Field field = RecAdapter.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(adapter);
    }

    @Test
    public void listShowsTheTenTitlesInOrderWithAnAdRowAfterEveryThird() throws Exception {
        RecyclerView list = Start.launch().get().findViewById(R.id.rec);

        List<Integer> adRows = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView heading = list.getChildAt(i).findViewById(R.id.heading);
            // An ad row has no heading view, which is how it is told apart from a title row.
            if (heading == null) {
                adRows.add(i);
            } else {
                titles.add(heading.getText().toString());
            }
        }
        // Children 0-2 are titles, 3 is an ad, 4-6 titles, 7 ad, 8-10 titles, 11 ad, 12 title:
        // thirteen children holding ten titles.
        assertEquals(Arrays.asList(3, 7, 11), adRows);
        assertEquals(1, list.getItemDecorationCount());
        assertEquals(10, titles.size());
        for (int i = 0; i < titles.size(); i++) {
            // The expression evaluates left to right as (i + 1) + ".", so i = 0 expects "1.", not
            // "01.".
            assertTrue(titles.get(i).startsWith(i + 1 + "."));
        }
    }

    @Test
    public void clicksOnRowImageAndTitleOpenTheirVideosAndAdvanceTheCounter() throws Exception {
        Activity activity = Start.launch().get();
        RecyclerView list = activity.findViewById(R.id.rec);

        // No ad loads here, so each turn of the rotation opens the video at once.
        ShadowActivity shadow = shadowOf(activity);
        // A click on the row itself, on its image or on its title each starts the row's video.
        list.getChildAt(0).performClick();
        assertEquals("vnd.youtube:PEH4E3_ZbEg", shadow.getNextStartedActivity().getDataString());
        list.getChildAt(1).findViewById(R.id.imageView).performClick();
        assertEquals("vnd.youtube:45j6PCBl-SU", shadow.getNextStartedActivity().getDataString());
        // Child 4 is the fourth title, because child 3 is an ad row.
        list.getChildAt(4).findViewById(R.id.heading).performClick();
        assertEquals("vnd.youtube:_JmRfTDTBw0", shadow.getNextStartedActivity().getDataString());
        // The counter starts at 0 in each fresh application, so three clicks leave it at 3.
        assertEquals(3, ((SnapchatGuide) activity.getApplication()).counter);
    }

    @Test
    public void closedAdMobInterstitialOpensTheLastClickedItem() throws Exception {
        Activity activity = Start.launch().get();
        RecyclerView list = activity.findViewById(R.id.rec);
        list.getChildAt(6).performClick();
        // Drains whatever the click itself started, so the next assertion sees only what the
        // closed ad starts.
        shadowOf(activity).getNextStartedActivity();

        ((InterstitialAd) interstitial(list.getAdapter(), "menuAd")).getAdListener().onAdClosed();

        // Child 6 is the sixth title, so this is the sixth row's video.
        assertEquals("vnd.youtube:-e2EulozwGI", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void interstitialsExistOnlyWhenTheSettingsRowSaysTrueAndAnEmptyTableShowsNone() throws Exception {
        Activity activity = Start.launch().get();
        Object shown = ((RecyclerView) activity.findViewById(R.id.rec)).getAdapter();
        // The default settings row has "true" for both menus, so both interstitials exist.
        assertNotNull(interstitial(shown, "menuAd"));
        assertNotNull(interstitial(shown, "faceMenu"));

        FirebaseAdsSettings settings = FirebaseAdsSettings.listAll(FirebaseAdsSettings.class).get(0);
        // Only the exact string "true" turns an interstitial on; "yes" counts as off.
        settings.mAdmobMenu = "false";
        settings.mFaceMenu = "yes";
        settings.save();
        RecAdapter plain = new RecAdapter(activity, new String[0], 2, (SnapchatGuide) activity.getApplication());
        assertNull(interstitial(plain, "menuAd"));
        assertNull(interstitial(plain, "faceMenu"));

        // With no settings row at all, building the adapter still works and leaves both
        // interstitials null.
        FirebaseAdsSettings.deleteAll(FirebaseAdsSettings.class);
        RecAdapter empty = new RecAdapter(activity, new String[0], 2, (SnapchatGuide) activity.getApplication());
        assertNull(interstitial(empty, "menuAd"));
        assertNull(interstitial(empty, "faceMenu"));
    }

    @Test
    public void detailsListOpensDetails4ForTheFourthTitleAndItShowsItsGuide() throws Exception {
        Activity activity = Start.launch().get();
        String[] titles = activity.getResources().getStringArray(R.array.details_titles);
        RecAdapter adapter = new RecAdapter(activity, titles, 1, (SnapchatGuide) activity.getApplication());
        // The holder is created and bound directly, so no layout pass is needed; position 4 is the
        // fourth title after the ad row at 3.
        RecyclerView.ViewHolder row = adapter.createViewHolder(activity.findViewById(R.id.rec), adapter.getItemViewType(4));
        adapter.bindViewHolder(row, 4);
        row.itemView.performClick();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Details4.class.getName(), intent.getComponent().getClassName());
        // Details4 passes guide index 3 to GuideDetails, so it must show titles[3] and the
        // matching text.
        Activity details = Robolectric.buildActivity(Details4.class, intent).setup().get();
        assertEquals(titles[3], ((TextView) details.findViewById(R.id.details_title)).getText().toString());
        assertEquals(activity.getResources().getStringArray(R.array.details_texts)[3],
                ((TextView) details.findViewById(R.id.details_text)).getText().toString());
    }
}
