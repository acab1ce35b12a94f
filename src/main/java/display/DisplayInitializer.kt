/*
 * Computes one display value for a RefreshRateProvider, chosen by the kind number; the provider
 * wraps each instance in lazy, so each branch runs at most once per holder.
 */
package display

import android.content.Context
import android.hardware.display.DisplayManager
import android.os.Build
import android.view.Display
import compat.Api30Calls
import sorting.ValueComparator

// Picks which lazily computed value of the owner this initializer produces.
class DisplayInitializer(
    private val owner: RefreshRateProvider,
    private val kind: Int
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> if (Build.VERSION.SDK_INT >= 30) {
            Api30Calls.deriveContext(owner.displayManagerLazy.value as Context)
        } else null

        // Display id 0 is the default display.
        1 -> (owner.windowContextLazy.value as DisplayManager).getDisplay(0)

        else -> (owner.defaultDisplay.value as Display).supportedModes
            .map { it.refreshRate.toDouble() }
            .sortedWith(ValueComparator(6))
    }
}
