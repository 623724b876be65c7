package app.slider;

/**
 * One slide: the address of the image that SliderAdapter hands to Glide.
 */
public class SliderItem {

    private final String image;

    public SliderItem(String image) {
        this.image = image;
    }

    public String getImage() {
        return image;
    }
}
