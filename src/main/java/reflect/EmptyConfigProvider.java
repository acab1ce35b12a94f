/*
 * Singleton thunk whose invoke reads KnownTypes.ENTRIES, which makes that class initialize, and
 * then returns the EmptyConfig singleton.
 */
package reflect;

import java.util.Set;

import functions.Thunk;

import app.viewer.EmptyConfig;

public final class EmptyConfigProvider implements Thunk {
    public static final EmptyConfigProvider INSTANCE = new EmptyConfigProvider();

    @Override
    public final Object invoke() {
        Set set = KnownTypes.ENTRIES;
        return EmptyConfig.INSTANCE;
    }
}
