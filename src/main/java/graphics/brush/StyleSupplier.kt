/*
 * Zero-argument function over a brush spec: kind 0 yields the spec's alpha, and any other kind
 * yields the spec itself.
 */
package graphics.brush

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class StyleSupplier(val source: BrushSpec, val kind: Int) : Lambda<Any>(0), Function0<Any> {

    override fun invoke(): Any {
        return when (kind) {
            0 -> source.alpha
            else -> source
        }
    }
}
