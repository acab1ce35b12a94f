package app.navigation2

import app.flow6.FlowHolder
import kotlinx.coroutines.flow.FlowCollector

/**
 * What the navigation emitters write to: [collector] is told (with Unit) when the root screen is
 * (re)set, and [holder]'s state flow receives each new navigation state.
 */
class NavSource(
    val holder: FlowHolder,
    val collector: FlowCollector<Unit>,
)
