/*
 * Casts its three arguments by kind and calls content, treating the third argument as an int
 * bitmask. Kinds 0–4 and 6 call K() instead when bits 0x11 equal 0x10 and x() is true. Kind 5
 * first fills in two bits from checks on arg1 before making that choice. Every other kind always
 * calls content.
 */
package app.ui.button

import Gj.i_2
import Gj.r_2
import H7.P_2
import H7.Y_2
import c8.p_2
import k8.a_2

class SwitchFunction3(
    private val content: a_2,
    private val kind: Int,
) : Function3<Any, Any, Any, Any> {
    override fun invoke(arg0: Any, arg1: Any, arg2: Any): Any {
        when (kind) {
            0, 1, 2, 3, 4 -> {
                val arg0 = arg0 as Y_2
                val arg1 = arg1 as p_2
                val arg2 = (arg2 as Number).toInt()
                // For example, arg2 0x10 with x() true calls K(), while 0x11 always runs content.
                if (arg2 and 0x11 == 0x10 && arg1.x()) {
                    arg1.K()
                } else {
                    content.invoke(arg1, 0)
                }
            }
            5 -> {
                val arg0 = arg0 as r_2
                val arg1 = arg1 as p_2
                val arg2 = (arg2 as Number).toInt()
                var defaultParameterBitMask = arg2
                // When bits 0x6 are clear, bit 0x8 picks f(arg0) or h(arg0), and a true result
                // adds 0x4 while false adds 0x2.
                if ((arg2 and 0x6) == 0) {
                    val key2 = arg1
                    defaultParameterBitMask = defaultParameterBitMask or
                        if (if (arg2 and 0x8 == 0) key2.f(arg0) else key2.h(arg0)) 0x4 else 0x2
                }
                // For example, arg2 0x10 with bit 0x8 clear and f false becomes 0x12, which skips
                // if x() is true. If f is true it becomes 0x14 and content runs.
                if ((defaultParameterBitMask and 0x13) == 0x12 && arg1.x()) {
                    arg1.K()
                } else {
                    // Only bits 0xE of the adjusted mask are passed to content.
                    content.invoke(arg0, arg1, defaultParameterBitMask and 0xE)
                }
            }
            6 -> {
                val arg0 = arg0 as P_2
                val arg1 = arg1 as p_2
                val arg2 = (arg2 as Number).toInt()
                if (arg2 and 0x11 == 0x10 && arg1.x()) {
                    arg1.K()
                } else {
                    content.invoke(arg1, 0)
                }
            }
            else -> {
                val arg0 = arg0 as i_2
                val arg1 = arg1 as p_2
                val arg2 = (arg2 as Number).toInt()
                // There is no skip check here: content always runs with bits 0xE of arg2.
                content.invoke(arg0, arg1, arg2 and 0xE)
            }
        }
        return Unit
    }
}
