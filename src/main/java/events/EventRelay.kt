package events

import kotlinx.coroutines.flow.MutableSharedFlow

/** Relays a signal to [signals] each time its source reports [Done]. */
class EventRelay {
    val signals = MutableSharedFlow<Any?>()
}
