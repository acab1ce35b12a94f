package defaults

import app.defaults.Defaults

/** The default held by [Defaults.defaults]. */
object DefaultValue : Defaults() {
    override fun toString(): String = "DefaultValue"
}
