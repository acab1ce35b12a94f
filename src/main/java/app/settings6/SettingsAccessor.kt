package app.settings6

/**
 * Reads and writes one value type on a [SettingsBackend]; each accessor object handles one type
 * and picks the store by the backend's kind.
 */
abstract class SettingsAccessor<T> {

    /** Returns the value stored under [key], or [defValue] when the store holds none. */
    abstract fun getStoredValue(settings: SettingsBackend, key: String, defValue: T): T

    /** Stores [value] under [key] and tells the backend's listeners where the store has none. */
    abstract fun putStoredValue(settings: SettingsBackend, key: String, value: T)
}
