package searchdata

import action.image.bucket.StateFlows

/** The search source as the DI builds it (ModuleDefinitions kind 27), over the [stateFlows]. */
class SearchSource(val stateFlows: StateFlows)
