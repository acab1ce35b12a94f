/*
 * Declares two composition locals, feedSaver and feedSaverSecondary, each with its own
 * ProviderFactory(26) instance supplying the default.
 */
package app.feed;

import app.flow3.ProviderFactory;

public abstract class FeedKeys {
    public static final androidx.compose.runtime.ProvidableCompositionLocal feedSaverSecondary;
    public static final androidx.compose.runtime.ProvidableCompositionLocal feedSaver;

    static {
        ProviderFactory factory = new ProviderFactory(26);
        // With structural equality, readers recompose only when a newly provided value is not
        // equals() to the previous one.
        feedSaver = new androidx.compose.runtime.DynamicProvidableCompositionLocal(androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy(), factory);
        ProviderFactory factory2 = new ProviderFactory(26);
        feedSaverSecondary = new androidx.compose.runtime.DynamicProvidableCompositionLocal(androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy(), factory2);
    }
}
