package app.di3

import org.koin.core.module.Module

/**
 * The view modules [AllPresets] loads after [AllItems.allRules]. Every rule module of the tree is
 * already in AllItems, and the tree holds no other module of views: none.
 */
object ViewSpec {
    @JvmField
    val modules: List<Module> = emptyList()
}
