package billing

import app.init.ModuleInitializer

/**
 * The extra source's initializer in a build whose flavour enables it (ModuleDefinitions kind 22
 * resolves it and runs it among the module initializers).
 */
interface ExtraSourceEnabled : ModuleInitializer
