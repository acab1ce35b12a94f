package app.flow4;

import app.config.BufferSpec;

public abstract class FlowDefaults {

    public static final BufferSpec bufferConfig;

    static {
        // Shared buffer settings for flows in this package.
        bufferConfig = new BufferSpec(256, null, 6);
    }
}
