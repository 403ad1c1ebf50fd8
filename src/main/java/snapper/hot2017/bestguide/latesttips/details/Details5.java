/*
 * Shows guide 4: the fifth title and text in the arrays.
 */
package snapper.hot2017.bestguide.latesttips.details;

public class Details5 extends GuideDetails {
    public Details5() {
        super(4);
    }
}
