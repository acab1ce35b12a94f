/*
 * Holds one composition local, feedSaver, using structural equality and a ProviderFactory(25)
 * default. It is a separate local from the ones in FeedKeys.
 */
package app.feed;

import app.flow3.ProviderFactory;

public abstract class FeedSavers {
    public static final androidx.compose.runtime.ProvidableCompositionLocal feedSaver;

    static {
        ProviderFactory factory = new ProviderFactory(25);
        feedSaver = new androidx.compose.runtime.DynamicProvidableCompositionLocal(androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy(), factory);
    }
}
