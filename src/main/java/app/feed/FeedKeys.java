package app.feed;

import app.flow3.ProviderFactory;

/**
 * Builds two savers from separate factories with the same argument, so they are distinct objects.
 */
public abstract class FeedKeys {
    public static final c8.x_2 feedSaverSecondary;
    public static final c8.x_2 feedSaver;

    static {
        ProviderFactory factory = new ProviderFactory(26);
        feedSaver = new c8.x_2(factory, c8.P_2.f);
        ProviderFactory factory2 = new ProviderFactory(26);
        feedSaverSecondary = new c8.x_2(factory2, c8.P_2.f);
    }
}
