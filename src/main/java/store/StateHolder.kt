package store

import action.search.loader.EmitAdapter

/**
 * Holds the sink that collapsing-toolbar state updates are sent through while a collector is
 * attached (`CollapsingToolbarStateCollector` sets it and clears it when its flow closes).
 */
class StateHolder {
    var sink: EmitAdapter? = null
}
