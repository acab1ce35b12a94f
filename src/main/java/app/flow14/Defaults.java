package app.flow14;

import localpool.DurationUnit;
import localpool.PoolConfig;
import localpool.PoolSettings;
import proxy.TextAlign;

/**
 * Holds shared defaults; EXPIRY is computed once, when the class is first loaded.
 */
public final class Defaults
{
    public static final long EXPIRY;
    public static final Defaults INSTANCE;

    static {
        Defaults instance = new Defaults();
        INSTANCE = instance;

        PoolSettings settings = PoolConfig.settings;
        // Expiry span of 24 hours.
        EXPIRY = TextAlign.of(24, DurationUnit.HOURS);
    }
}
