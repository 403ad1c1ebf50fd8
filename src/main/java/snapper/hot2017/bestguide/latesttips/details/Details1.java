/*
 * Shows guide 0: the first title and text in the arrays.
 */
package snapper.hot2017.bestguide.latesttips.details;

public class Details1 extends GuideDetails {
    public Details1() {
        super(0);
    }
}
