package billing

import app.init.ModuleInitializer

/**
 * The extra source's initializer in a build whose flavour does not enable it (ModuleDefinitions
 * kind 22): the source is off, so there is nothing to initialize.
 */
object ExtraSourceDisabled : ModuleInitializer {
    override fun initialize() {}
}
