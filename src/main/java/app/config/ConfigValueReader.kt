package app.config

import app.belnolin.FlowListener
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Hands each value it reads to the listeners registered at that moment. Listeners may be added
 * and removed from any thread, also while a value is being delivered.
 */
class ConfigValueReader {
    val listeners: MutableList<FlowListener<*>> = CopyOnWriteArrayList()

    /** Delivers [value] to every registered listener, in registration order. */
    fun publish(value: Any?) {
        for (listener in listeners) {
            listener.onValue(value)
        }
    }
}
