package mediaimage;

import app.settings7.ConfigValueReader;

public final class MediaMapInitializer implements Action {
    static {
        // Reading the logger forces MediaMapLogging to initialize when this class loads.
        ConfigValueReader logger = MediaMapLogging.logger;
    }
}
