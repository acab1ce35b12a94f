package app.di3

import org.koin.core.module.Module

/**
 * The modules [AllPresets] loads after [AllItems.allRules]: every rule module of the tree is in
 * AllItems, and of the tree's other modules only [AppModule3]'s is loaded by nothing else.
 */
object ViewSpec {
    @JvmField
    val modules: List<Module> = listOf(AppModule3.module)
}
