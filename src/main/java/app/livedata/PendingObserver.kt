package app.livedata

import androidx.lifecycle.Observer

// Passes a value on to [delegate] only while it is marked pending, then clears the mark.
class PendingObserver(val delegate: Observer<in Any?>) : Observer<Any?> {
    /**
     * Starts false, so a value delivered before the first setValue is dropped.
     */
    var pending = false
    override fun onChanged(value: Any?) {
        if (pending) {
            pending = false
            delegate.onChanged(value)
        }
    }
}
