/*
 * Shows guide 9: the tenth title and text in the arrays.
 */
package snapper.hot2017.bestguide.latesttips.details;

public class Details10 extends GuideDetails {
    public Details10() {
        super(9);
    }
}
