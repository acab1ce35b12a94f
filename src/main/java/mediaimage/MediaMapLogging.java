/*
 * Holds one shared Logger, created once at class initialization from the arguments 6, the
 * bracketed tag string and false.
 */
package mediaimage;

import app.settings7.Logger;

public abstract class MediaMapLogging {
    public static final Logger logger;

    static {
        logger = new Logger(6, "[NRW] [MediaMap]", false);
    }
}
