package app.flow3

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The test build's dispatchers: each runs its work at once in the caller's thread. */
object TestSupport : ScopeConfig {
    override fun ioDispatcher(): CoroutineDispatcher = Dispatchers.Unconfined
    override fun mainDispatcher(): CoroutineDispatcher = Dispatchers.Unconfined
    override fun defaultDispatcher(): CoroutineDispatcher = Dispatchers.Unconfined
}
