package app.settings

import app.state.ObservableValue

/** The feature settings served by the DI (DependencyProvider 18). */
interface FeatureSettings {
    /** Whether the flagged settings source is served in place of the default one (DefinitionFactory3 kind 11). */
    fun settings(): ObservableValue<Boolean>
}
