package app.flow3

import kotlinx.coroutines.Dispatchers

/** The app's dispatchers: IO, main and default. */
object ProductionSupport : ScopeConfig {
    override fun ioDispatcher() = Dispatchers.IO
    override fun mainDispatcher() = Dispatchers.Main
    override fun defaultDispatcher() = Dispatchers.Default
}
