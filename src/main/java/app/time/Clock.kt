package app.time

/** The wall clock the review prompt's due check reads (SingleDefinitionFactory3 kind 11). */
object Clock {
    /** The current time in milliseconds since the epoch. */
    @JvmStatic
    fun now(): Long = System.currentTimeMillis()
}
