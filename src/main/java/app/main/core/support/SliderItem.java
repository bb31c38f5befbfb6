package app.main.core.support;

/** One slide: its image and the link that a tap opens. */
public class SliderItem {
    public final int image;
    public final String url;

    public SliderItem(int image, String url) {
        this.image = image;
        this.url = url;
    }
}
