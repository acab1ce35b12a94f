/*
 * Shared three-argument function that ignores all three arguments and always returns null.
 */
package coroutines.channels.internal;

import kotlin.jvm.functions.Function3;

public final class NullReturningFunction implements Function3 {
    public static final NullReturningFunction INSTANCE = new NullReturningFunction();

    public NullReturningFunction()
    {
    }

    @Override
    public final Object invoke(Object first, Object second, Object third)
    {
        return null;
    }
}
