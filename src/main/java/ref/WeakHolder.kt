package ref

import java.lang.ref.WeakReference

/**
 * Holds [referent] weakly, so keeping the holder does not keep the object alive.
 * [reference] is a plain field, read from Java as `holder.reference.get()`.
 */
class WeakHolder<T>(referent: T) {
    @JvmField
    val reference: WeakReference<T> = WeakReference(referent)
}
