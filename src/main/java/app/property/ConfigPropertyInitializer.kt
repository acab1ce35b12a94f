/*
 * Initialising reads `AppConfig.value` once for its side effect and discards the result.
 */
package app.property

import app.identity.AppConfig
import app.init.ModuleInitializer

class ConfigPropertyInitializer : ModuleInitializer {
    override fun initialize() {
        AppConfig.value
    }
}
