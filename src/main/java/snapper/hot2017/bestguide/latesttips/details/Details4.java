/*
 * Shows guide 3: the fourth title and text in the arrays.
 */
package snapper.hot2017.bestguide.latesttips.details;

public class Details4 extends GuideDetails {
    public Details4() {
        super(3);
    }
}
