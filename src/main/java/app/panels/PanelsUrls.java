/*
 * Static holders for remote media sources, each created through ImageLoader.load with null for
 * both extra arguments. All loads run inside the static initializer, so the first access to any
 * one field starts every load.
 */
package app.panels;

import app.image.ImageSource;
import images.ImageLoader;

public abstract class PanelsUrls {

    public static final ImageSource adFreeImage;

    public static final ImageSource carouselGradient;
    public static final ImageSource plusImage;

    static {
        ImageLoader.load("https://media.example/video/ad_animation_test_720p.mp4", null, null);
        adFreeImage = ImageLoader.load("https://media.example/img/paywall_ad_free.jpg", null, null);
        plusImage = ImageLoader.load("https://media.example/img/paywall_plus.jpg", null, null);
        carouselGradient = ImageLoader.load("https://media.example/img/carousel_gradient.png", null, null);
    }
}
