package app.device

import app.activity.CurrentActivityProvider
import kotlinx.coroutines.flow.MutableStateFlow

class DisplayProvider(private val host: DeviceEnvironment, private val variant: Int) : () -> Any {
    override fun invoke(): Any = when (variant) {
        // Variant 0 reports only display density.
        0 -> MutableStateFlow(host.context.resources.displayMetrics.density)
        else -> {
            // Throws NullPointerException when no activity is current.
            val activity = (host.configSource as CurrentActivityProvider).current()?.activity!!
            val windowManager = activity.windowManager
            val sizeActivity = (host.configSource as CurrentActivityProvider).current()?.activity!!
            val size = windowSize(windowManager, sizeActivity)
            // The pair from windowSize becomes DeviceSize, first to first and second to second.
            MutableStateFlow(DeviceSize(size.first, size.second))
        }
    }
}
