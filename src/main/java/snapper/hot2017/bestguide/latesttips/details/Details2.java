/*
 * Shows guide 1: the second title and text in the arrays.
 */
package snapper.hot2017.bestguide.latesttips.details;

public class Details2 extends GuideDetails {
    public Details2() {
        super(1);
    }
}
