package purchases

/**
 * Initial value of a restore-error flow: no restore has failed yet.
 */
object ErrorDefaults {
    val value: RestoreError? = null
}
