package features

/** Picks between the enabled and disabled implementation of a binding (ModuleDefinition kinds 2 and 7). */
interface FeatureSwitch {
    fun isEnabled(): Boolean
}
