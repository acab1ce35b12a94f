/*
 * Wraps each observeForever observer in a PendingObserver, so it only receives values that
 * setValue delivers after marking it pending. The value already held when the observer registers
 * is dropped, because a new wrapper starts unmarked. Wrappers are kept in a set so removeObserver
 * can unregister either the wrapper or the original observer.
 */
package app.livedata

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.collection.ArraySet as CompactSet
import androidx.arch.core.internal.SafeIterableMap

class PendingLiveData : MediatorLiveData<Any?>() {

    /**
     * Keeps track of observables and sources, used internally.
     */
    var pendingMap = SafeIterableMap<Any?, Any?>()

    val wrappers = CompactSet<PendingObserver>(0)

    override fun observeForever(observer: Observer<in Any?>) {
        val wrapper = PendingObserver(observer)
        wrappers.add(wrapper)
        super.observeForever(wrapper)
    }

    // Any registered source fails here with a ClassCastException.
    public override fun onActive() {
        val iterator = pendingMap.iterator()
        if (iterator.hasNext()) {
            (iterator.next() as Map.Entry<*, *>).value!!
            throw ClassCastException()
        }
    }

    // Any registered source fails here with a ClassCastException.
    public override fun onInactive() {
        val iterator = pendingMap.iterator()
        if (iterator.hasNext()) {
            (iterator.next() as Map.Entry<*, *>).value!!
            throw ClassCastException()
        }
    }

    /**
     * A wrapper found in the set is removed directly. Otherwise the set is scanned for the first
     * wrapper whose delegate equals the given observer, and only that wrapper is unregistered.
     */
    override fun removeObserver(observer: Observer<in Any?>) {
        if (observer is PendingObserver) {
            if (wrappers.remove(observer)) {
                super.removeObserver(observer)
                return
            }
        }
        val iterator = wrappers.iterator()
        while (iterator.hasNext()) {
            val wrapper = iterator.next() as PendingObserver
            if (wrapper.delegate == observer) {
                iterator.remove()
                super.removeObserver(wrapper)
                break
            }
        }
    }

    /**
     * Every wrapper must be marked before super.setValue dispatches. Without the mark,
     * PendingObserver drops the value.
     */
    public override fun setValue(value: Any?) {
        for (wrapper in wrappers) {
            val shifted = 7 shr 1
            wrapper.pending = true
        }
        super.setValue(value)
    }
}
