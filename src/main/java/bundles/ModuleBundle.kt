package bundles

import org.koin.core.module.Module

/**
 * Koin modules that are loaded together, in the order given; `AllItems` flattens the bundles'
 * [modules] into the app's module list.
 */
class ModuleBundle(@JvmField val modules: List<Module>) {
    constructor(vararg modules: Module) : this(modules.toList())
}
