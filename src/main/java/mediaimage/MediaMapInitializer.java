/*
 * Action whose static initializer reads MediaMapLogging.logger, which forces MediaMapLogging to
 * initialize first.
 */
package mediaimage;

import app.settings7.Logger;

public final class MediaMapInitializer implements Action {
    static {
        Logger logger = MediaMapLogging.logger;
    }
}
