package model;

/**
 * A subscription offered on the purchase screen: its store code and four lines of text.
 */
public final class Subscription {

    public String code;
    public String titleOne;
    public String titleTwo;
    public String titleThree;
    public String titleFour;

    public Subscription(String code, String titleOne, String titleTwo, String titleThree, String titleFour) {
        this.code = code;
        this.titleOne = titleOne;
        this.titleTwo = titleTwo;
        this.titleThree = titleThree;
        this.titleFour = titleFour;
    }
}
