package flavor

import org.koin.core.scope.Scope
import sourcing.AppContainer

/**
 * The build's flavour: [enabled] when it turns on the flavour's optional parts (the definitions
 * take their other branch otherwise).
 */
class BuildFlavor(val enabled: Boolean?) {
    companion object {
        /** Whether the running build's flavour ([AppContainer.flavor]) is enabled. */
        @JvmStatic
        fun isEnabled(scope: Scope): Boolean = AppContainer.flavor.enabled == true
    }
}
