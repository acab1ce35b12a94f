/*
 * Holds two shared defaults, DefaultValueReader variant 0 and ServiceFactory variant 14, both
 * created when the class loads.
 */
package app.settings7;

import ads.ServiceFactory;

public final class DefaultSettings {
    public static final DefaultValueReader DEFAULT_VALUE = new DefaultValueReader(0);
    public static final ServiceFactory DEFAULT_OPTIONS = new ServiceFactory(14);
}
