package app.wallpaper

/**
 * A number-valued config entry: subclasses read the value ([readLong]); [lazyValue] holds the
 * first read, taken when it is first asked for. [kind] and [flags] are what the subclass hands in.
 */
abstract class ConfigValue(@JvmField val kind: Int, @JvmField val flags: Byte) {
    @JvmField
    val lazyValue: Lazy<Long> = lazy { readLong() }

    abstract fun readLong(): Long
}
