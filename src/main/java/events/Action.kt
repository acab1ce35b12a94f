package events

import action.search.loader.EmitAdapter

/**
 * Holds the sink through which feed scroll-state updates reach the flow collecting them:
 * `SuspendCollectLambda` sets it while that flow is collected and clears it when the flow closes.
 */
class Action {
    /** The current sink, or null when no flow is collecting. */
    var listener: EmitAdapter? = null
}
