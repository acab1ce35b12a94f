package ads

import adactions.AdActionSpec

/** Handles the actions of an ad item: each one is passed to [onAdAction]. */
class AdController(val onAdAction: (AdActionSpec) -> Unit)
