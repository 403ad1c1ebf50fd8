/*
 * Shows guide 5: the sixth title and text in the arrays.
 */
package snapper.hot2017.bestguide.latesttips.details;

public class Details6 extends GuideDetails {
    public Details6() {
        super(5);
    }
}
