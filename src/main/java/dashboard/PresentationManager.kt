package dashboard

import app.settings7.Logger
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The ad presentation: the two listeners whose ads it presents get their events through
 * [primaryCallbacks] and [secondaryCallbacks] (ActionRunner kinds 0 and 1), and [mode] says who
 * presents now. A failed primary ad is handled internally when an [internalPresenter] is set: it
 * presents in its place to the same listener.
 */
class PresentationManager {
    @JvmField
    var primaryListener: PresentationListener? = null

    @JvmField
    var secondaryListener: PresentationListener? = null

    @JvmField
    val mode = MutableStateFlow(PresentationMode.NotSet)

    /** What presents in place of a failed primary ad; none, the failure goes to the listener. */
    var internalPresenter: ((PresentationListener) -> Unit)? = null

    val primaryCallbacks = ActionRunner(this, 0)

    val secondaryCallbacks = ActionRunner(this, 1)

    fun shouldHandleInternally(): Boolean = internalPresenter != null

    fun handleInternally(listener: PresentationListener) {
        internalPresenter?.invoke(listener)
    }

    companion object {
        @JvmField
        val LOG = Logger(6, "[PresentationManager]", false)
    }
}
