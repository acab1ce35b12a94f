package app.device

import F8.c_2

import Xf.D_2

import app.flow12.q0_2

class DisplayProvider(private val host: DeviceEnvironment, private val variant: Int) : () -> Any {
    override fun invoke(): Any = when (variant) {
        // Variant 0 reports only display density.
        0 -> q0_2.c(host.context.resources.displayMetrics.density)
        else -> {
            // Throws NullPointerException if D_2.C returns null for the config source.
            val activity = D_2.C(host.configSource)!!
            val windowManager = activity.windowManager
            val sizeActivity = D_2.C(host.configSource)!!
            val size = c_2.V(windowManager, sizeActivity)
            // The pair from c_2.V becomes DeviceSize, first to first and second to second.
            q0_2.c(DeviceSize(size.first, size.second))
        }
    }
}
