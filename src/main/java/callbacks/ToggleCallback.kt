package callbacks

/**
 * A debug switch's checked-change callback with nothing to write to: kind 2 (the one the debug
 * menu builds, over flows it does not hand over) ignores the new value.
 */
class ToggleCallback(val kind: Int) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
    }
}
