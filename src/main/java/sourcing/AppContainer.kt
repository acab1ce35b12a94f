package sourcing

import flavor.BuildFlavor

/**
 * The running build's static facts the definitions read. Which builds enable the flavour is not
 * told, so the app's own build leaves it unset (disabled).
 */
object AppContainer {
    @JvmField
    val flavor: BuildFlavor = BuildFlavor(null)
}
