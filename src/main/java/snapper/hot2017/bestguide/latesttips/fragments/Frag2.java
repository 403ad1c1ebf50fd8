/*
 * Fragment that shows a fixed list of ten video titles in a vertical RecyclerView with divider
 * lines between rows. The rows are built by RecAadapter, which gets the hosting activity, the
 * titles, the number 2 and the app's SnapchatGuide application object. newInstance stores a
 * section number in the arguments bundle, but onCreateView never reads it. The list is rebuilt
 * from scratch each time the view is created.
 */
package snapper.hot2017.bestguide.latesttips.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import snapper.hot2017.bestguide.latesttips.R;
import snapper.hot2017.bestguide.latesttips.adapters.RecAdapter;
import snapper.hot2017.bestguide.latesttips.application.SnapchatGuide;

public class Frag2 extends Fragment {

    RecyclerView recyclerView;
    RecAdapter adapter;
    /**
     * Bundle key for the section number stored by newInstance.
     */
    private static final String ARG_SECTION_NUMBER = "section_number";
    private View rootView;

    /**
     * Creating the fragment through arguments rather than constructor fields keeps the number when
     * the system recreates the fragment.
     */
    public static Frag2 newInstance(int sectionNumber) {
        Frag2 fragment = new Frag2();
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The numbering is part of each title string, so the adapter shows it as text and does not
        // compute it.
        String[] titles = new String[]{
                "1.  10 Snapchat Hacks That ACTUALLY Work!",
                "2.  10 NEW Snapchat Hacks You Need To Know!",
                "3.  Ultimate Snapchat Hack is Back!",
                "4.  10 Most Useful Snapchat Hacks",
                "5.  7 NEW SNAPCHAT LIFE HACKS TO ACTUALLY",
                "6.  5 Useful Snapchat Tips and Tricks",
                "7.  Secret Snapchat Tricks You NEED to Know (2016) | Collins Key Tips",
                "8.  10 Snapchat Tips And Tricks (2017)",
                "9.  10 Snapchat Hacks, Tips & Tricks | 2016 | itsOthman",
                "10. 5 Secret Snapchat Tricks That NOBODY Knows (2016)"

        };
        // Passing false for attachToRoot lets the fragment manager add the view to the container
        // itself.
        rootView = inflater.inflate(R.layout.fragment1, container, false);
        recyclerView = rootView.findViewById(R.id.rec);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        // The cast needs the activity's Application object to be a SnapchatGuide, or it throws
        // ClassCastException; getActivity() must be non-null here, which holds while the view is
        // being created.
        adapter = new RecAdapter(getActivity(),titles, 2, (SnapchatGuide) getActivity().getApplication());
        recyclerView.setAdapter(adapter);
        return rootView;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

}
