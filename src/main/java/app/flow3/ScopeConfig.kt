package app.flow3

import kotlinx.coroutines.CoroutineDispatcher

/** The dispatchers the DI's coroutine scopes run on (DefinitionDispatcher3 kinds 26, 28 and the else kind). */
interface ScopeConfig {
    fun ioDispatcher(): CoroutineDispatcher
    fun mainDispatcher(): CoroutineDispatcher
    fun defaultDispatcher(): CoroutineDispatcher
}
