/*
 * Contract for objects that expose a SharedFlow, with Defaults reachable as DEFAULT.
 */
package app.flow14;

import kotlinx.coroutines.flow.SharedFlow;

public interface FlowProvider
{
    SharedFlow getFlow();

    public static final Defaults DEFAULT = Defaults.INSTANCE;
}
