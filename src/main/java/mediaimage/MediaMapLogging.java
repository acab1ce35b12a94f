package mediaimage;

import app.settings7.ConfigValueReader;

public abstract class MediaMapLogging {
    public static final ConfigValueReader logger;

    static {
        // Shared logger created once in the static initializer; its arguments are passed as given.
        logger = new ConfigValueReader(6, "[NRW] [MediaMap]", false);
    }
}
