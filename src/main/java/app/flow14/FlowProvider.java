package app.flow14;

import app.flow12.FlowSource;

/**
 * Exposes a flow source; the shared defaults are reachable through DEFAULT.
 */
public interface FlowProvider
{
    FlowSource getFlow();

    public static final Defaults DEFAULT = Defaults.INSTANCE;
}
