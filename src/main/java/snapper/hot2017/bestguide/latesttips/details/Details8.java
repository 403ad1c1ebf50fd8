/*
 * Shows guide 7: the eighth title and text in the arrays.
 */
package snapper.hot2017.bestguide.latesttips.details;

public class Details8 extends GuideDetails {
    public Details8() {
        super(7);
    }
}
