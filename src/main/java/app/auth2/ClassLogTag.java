/*
 * Holds one static logger, created when the class loads, tagged "java.lang.Class".
 */
package app.auth2;

import app.settings7.Logger;

public abstract class ClassLogTag {
    public static final Logger classLogTag;
    
    static {
    	classLogTag = app.settings7.LoggerFactoryKt.Logger("java.lang.Class");
    }
}
