package app.feed.render;

/**
 * Named size steps as floats; DefaultSizeTokens gives values from 8 to 120.
 */
public interface SizeTokens extends ViewSpec {
    float getTiny();

    float getMedium();

    float getXLarge();

    float getLarge();

    float getSmall();

    float getHuge();
}
