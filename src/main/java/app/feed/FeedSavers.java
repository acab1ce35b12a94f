package app.feed;

import app.flow3.ProviderFactory;

/**
 * Holds one shared saver built once when the class loads.
 */
public abstract class FeedSavers {
    public static final c8.x_2 feedSaver;

    static {
        ProviderFactory factory = new ProviderFactory(25);
        feedSaver = new c8.x_2(factory, c8.P_2.f);
    }
}
