/*
 * Applies an enabled flag to the holder, cancelling pending work when switching off, then notifies
 * its callback.
 */
package app.ui5

internal class StateUpdater(
    private val holder: ProgressState,
    private val enabled: Boolean,
) {
    fun update() {
        if (!enabled && holder.state) {
            holder.source?.cancelPending()
        }
        holder.state = enabled
        holder.callback?.invoke()
    }
}
