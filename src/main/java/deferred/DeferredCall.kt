package deferred

/** A click that runs [action] when it comes (kind 11: the debug menu's screen shortcuts). */
class DeferredCall(val action: () -> Unit, val kind: Int) : () -> Unit {
    override fun invoke() {
        action()
    }
}
