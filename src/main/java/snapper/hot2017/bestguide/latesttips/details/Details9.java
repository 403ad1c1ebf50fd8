/*
 * Shows guide 8: the ninth title and text in the arrays.
 */
package snapper.hot2017.bestguide.latesttips.details;

public class Details9 extends GuideDetails {
    public Details9() {
        super(8);
    }
}
