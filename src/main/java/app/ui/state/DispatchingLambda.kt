package app.ui.state

import android.content.Context
import android.view.Display
import display.RefreshRateProvider

/**
 * A lazy value chosen by [kind] from the two objects its creator hands in. Kind 12 (from
 * `RefreshRateProvider`) is the context of the default display: [first] is the context, [second]
 * the provider whose default display it is.
 */
class DispatchingLambda(private val kind: Int, private val first: Any?, private val second: Any?) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        12 -> (first as Context).createDisplayContext((second as RefreshRateProvider).defaultDisplay.value as Display)
        else -> error("DispatchingLambda kind $kind is not written: no built caller uses it")
    }
}
