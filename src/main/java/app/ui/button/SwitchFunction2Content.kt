/*
 * Wraps content in one of two ways chosen by kind, taking a p_2 and an int bitmask. Both ways
 * first call K() instead of working when bits 0x3 equal 0x2 and x() is true. Kind 0 otherwise
 * builds a group: it works out the values named columnMeasurePolicy, bindingState and materialize,
 * opens with T() and either l or c0, writes those values through d_2.T, runs content inside and
 * closes with p(true). Every other kind just calls content.
 */
package app.ui.button

import H7.V_2
import H7.Y_2
import H7.k_2
import N8.i_2
import androidx.compose.foundation.layout.c_2
import app.fontsize.TextHelpers
import c8.d_2
import c8.p_2
import k8.a_2

class SwitchFunction2Content(
    private val content: a_2,
    private val kind: Int,
) : Function2<Any, Any, Any> {
    override fun invoke(arg0: Any, arg1: Any): Any {
        when (kind) {
            0 -> {
                val arg0 = arg0 as p_2
                val arg1 = (arg1 as Number).toInt()
                // For example, arg1 2 with x() true calls K() only, while 3 always does the work.
                if (arg1 and 0x3 == 0x2 && arg0.x()) {
                    arg0.K()
                } else {
                    val columnMeasurePolicy =
                        V_2.a(
                            k_2.e,
                            o8.b_2.J, arg0, 0x36
                        )
                    val compositionLocal = arg0.P
                    val bindingState = arg0.m()
                    val materialize = o8.a_2.d(arg0, c_2.c)
                    val applyRecycleScope = i_2.b
                    arg0.T()
                    // O picks l(applyRecycleScope) over c0(), and this choice comes after T().
                    if (arg0.O) {
                        arg0.l(applyRecycleScope)
                    } else {
                        arg0.c0()
                    }
                    d_2.T(i_2.e, arg0, columnMeasurePolicy)
                    d_2.T(i_2.d, arg0, bindingState)
                    val block = i_2.f
                    // The compositionLocal value read from P at the start is rewritten only when O
                    // is set or G() no longer matches it.
                    if (arg0.O || arg0.G() != compositionLocal) {
                        TextHelpers.writeTagged(compositionLocal, arg0, compositionLocal, block)
                    }
                    d_2.T(i_2.c, arg0, materialize)
                    content.invoke(Y_2.a, arg0, 0x6)
                    // Closes the group after content has run inside it.
                    arg0.p(true)
                }
                return Unit
            }
        }
        val arg10 = arg0 as p_2
        val arg11 = (arg1 as Number).toInt()
        if (arg11 and 0x3 == 0x2 && arg10.x()) {
            arg10.K()
        } else {
            content.invoke(arg10, 0)
        }
        return Unit
    }
}
