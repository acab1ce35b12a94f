package app.download4

import kotlinx.coroutines.flow.StateFlow

/**
 * Where a wallpaper is shared to, as the DI hands it out; the home view model shows its
 * [messages] in the message bar.
 */
interface ShareTarget {
    /** The message bar's message as it changes; null while there is none. */
    fun messages(): StateFlow<*>
}
