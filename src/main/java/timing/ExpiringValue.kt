package timing

/**
 * A holder that starts from an expiry span ([kotlin.time.Duration] in its raw long form, as
 * `app.flow14.Defaults.EXPIRY` hands it in).
 */
class ExpiringValue(@JvmField val expiry: Long)
