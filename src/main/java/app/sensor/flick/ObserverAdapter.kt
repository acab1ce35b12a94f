/*
 * Wraps a function as a LiveData Observer and forwards each change to it. Kind 0 uses the delegate
 * directly, while any other kind casts it to SwitchFunction first, which throws if the delegate is
 * not one. Equality and hashing go through the delegate, so two adapters around the same function
 * compare equal.
 */
package app.sensor.flick

import androidx.lifecycle.Observer
import app.fontsize.SwitchFunction
import kotlin.jvm.internal.FunctionAdapter

class ObserverAdapter(val kind: Int, val delegate: (Any?) -> Any?) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = when (kind) {
        0 -> delegate
        else -> delegate as SwitchFunction
    }

    override fun equals(other: Any?): Boolean = when (kind) {
        0 -> if (other is Observer<*> && other is FunctionAdapter) delegate == other.functionDelegate else false
        else -> if (other is Observer<*> && other is FunctionAdapter) (delegate as SwitchFunction) == other.functionDelegate else false
    }

    override fun hashCode(): Int = when (kind) {
        0 -> delegate.hashCode()
        else -> (delegate as SwitchFunction).hashCode()
    }

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> delegate.invoke(value)
            else -> (delegate as SwitchFunction).invoke(value)
        }
    }
}
