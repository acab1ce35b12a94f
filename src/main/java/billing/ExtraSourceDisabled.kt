package billing

import app.init.ModuleInitializer

/**
 * The extra purchase source when the flavor doesn't enable it (`ServiceDefinition` kind 5,
 * `ModuleDefinitions` kind 22): the source is off, so there is nothing to initialize.
 */
object ExtraSourceDisabled : ModuleInitializer {
    override fun initialize() {}
}
