/*
 * Exposes one FeatureFlagProvider, created once when the class loads.
 */
package app.config;

import app.debug.FeatureFlagProvider;

public abstract class SharedConstants {
    public static final FeatureFlagProvider defaultValue = new FeatureFlagProvider(2);
}
