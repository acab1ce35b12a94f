package app.collapsingtoolbar

import Zb.u_2
import action.search.loader.EmitAdapter
import action.search.loader.LambdaDispatcher
import purchase.x_2
import store.StateHolder

/**
 * Collects within the given scope. First it installs a sink on the state holder, then it starts
 * dispatching with that holder.
 */
class CollapsingToolbarStateCollector(private val stateHolder: StateHolder) : suspend (x_2) -> Unit {
    override suspend fun invoke(scope: x_2) {
        // The sink is set before dispatch starts, so the dispatcher has somewhere to emit from its
        // first value on.
        stateHolder.sink = EmitAdapter(scope, 1)
        u_2.s(scope, LambdaDispatcher(stateHolder, 26))
    }
}
