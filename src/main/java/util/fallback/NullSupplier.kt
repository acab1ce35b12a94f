/*
 * Singleton zero-argument function that returns null on every call.
 */
package util.fallback

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

object NullSupplier : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        return null
    }
}
