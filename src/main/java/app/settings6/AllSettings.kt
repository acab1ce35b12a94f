/*
 * Bundles a list of settings backends so one listener can subscribe to all of them.
 */
package app.settings6

data class AllSettings (
    val settings: List<SettingsBackend>
)
