package snapper.hot2017.bestguide.latesttips.details;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import snapper.hot2017.bestguide.latesttips.R;

/**
 * The layout shared by Details1 to Details10: each shows the title and text of its own guide.
 */
public abstract class GuideDetails extends Activity {

    private final int guide;

    protected GuideDetails(int guide) {
        this.guide = guide;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.details);
        ((TextView) findViewById(R.id.details_title))
                .setText(getResources().getStringArray(R.array.details_titles)[guide]);
        ((TextView) findViewById(R.id.details_text))
                .setText(getResources().getStringArray(R.array.details_texts)[guide]);
    }
}
