package model;

/**
 * A home-screen banner: its image and the url a tap opens.
 */
public final class BannerItem {

    public String image;
    public String url;

    public BannerItem(String image, String url) {
        this.image = image;
        this.url = url;
    }
}
