package app.checked

/**
 * A settings switch's checked-change callback over a caller's handler: kind 1 (the one
 * [app.debug.SettingsItemFactory] builds) passes the new value on.
 */
class CheckedHandler(val kind: Int, val onCheckedChange: (Boolean) -> Any?) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        onCheckedChange(checked)
    }
}
