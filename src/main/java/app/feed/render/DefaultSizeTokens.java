/*
 * Fixed size values shared through one instance, rising from tiny 8 through small 16, medium 32,
 * large 40 and xlarge 80 to huge 120.
 */
package app.feed.render;

public final class DefaultSizeTokens implements SizeTokens {
    public static final DefaultSizeTokens instance=new DefaultSizeTokens();

    @Override
    public float getTiny() {
        return 8.0f;
    }

    @Override
    public float getMedium() {
        return 32.0f;
    }

    @Override
    public float getXLarge() {
        return 80.0f;
    }

    @Override
    public float getLarge() {
        return 40.0f;
    }

    @Override
    public float getSmall() {
        return 16.0f;
    }

    @Override
    public float getHuge() {
        return 120.0f;
    }
}
