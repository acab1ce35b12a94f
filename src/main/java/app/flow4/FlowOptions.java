package app.flow4;

import app.config.OptionSpec;

public abstract class FlowOptions {

    /**
     * Shared option spec; the null slot is left for the consumer to fill.
     */
    public static final OptionSpec defaultOptions = new OptionSpec(null, 7);
}
