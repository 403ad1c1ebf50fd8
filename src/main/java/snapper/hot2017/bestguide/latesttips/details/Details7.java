/*
 * Shows guide 6: the seventh title and text in the arrays.
 */
package snapper.hot2017.bestguide.latesttips.details;

public class Details7 extends GuideDetails {
    public Details7() {
        super(6);
    }
}
