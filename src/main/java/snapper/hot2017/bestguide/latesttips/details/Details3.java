/*
 * Shows guide 2: the third title and text in the arrays.
 */
package snapper.hot2017.bestguide.latesttips.details;

public class Details3 extends GuideDetails {
    public Details3() {
        super(2);
    }
}
