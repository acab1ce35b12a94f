package app.auth2;

import app.logging.LogTag;

/**
 * Holds one shared log tag, built once when the class loads.
 */
public abstract class ClassLogTag {
    public static final LogTag classLogTag;
    
    static {
    	classLogTag = new LogTag("java.lang.Class");
    }
}
