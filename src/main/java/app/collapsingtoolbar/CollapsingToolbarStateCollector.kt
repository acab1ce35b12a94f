/*
 * Bridges a state holder to a coroutine producer. Invoking it installs an emit adapter over the
 * producer scope as the holder's sink. It then suspends until the channel closes, at which point
 * it runs a dispatcher built on the same holder.
 */
package app.collapsingtoolbar

import kotlinx.coroutines.channels.awaitClose
import action.search.loader.EmitAdapter
import action.search.loader.LambdaDispatcher
import kotlinx.coroutines.channels.ProducerScope
import store.StateHolder

class CollapsingToolbarStateCollector(private val stateHolder: StateHolder) : suspend (ProducerScope<Any?>) -> Unit {
    override suspend fun invoke(scope: ProducerScope<Any?>) {
        stateHolder.sink = EmitAdapter(scope, 1)
        scope.awaitClose(LambdaDispatcher(stateHolder, 26)::invoke)
    }
}
