package app.ref

import java.lang.ref.WeakReference

/**
 * Holds [value] weakly: [reference] reads null once the value has been collected.
 */
class WeakRef<T>(value: T) {
    val reference: WeakReference<T> = WeakReference(value)
}
