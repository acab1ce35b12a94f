package condition

/** A switch the app checks before it sets something up (e.g. which ad callbacks or initializer to use). */
interface Condition {
    fun isEnabled(): Boolean
}
