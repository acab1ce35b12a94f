/*
 * Singleton ImageProviderFactory whose provide returns ImageFactory.defaultIcon, reading that
 * static field on each call.
 */
package app.image.provider;

import app.image.IconRes;
import app.image.ImageFactory;

public final class DefaultImageProviderFactory implements ImageProviderFactory {

    public static final DefaultImageProviderFactory INSTANCE = new DefaultImageProviderFactory();

    @Override
    public IconRes provide() {
        return ImageFactory.defaultIcon;
    }
}
