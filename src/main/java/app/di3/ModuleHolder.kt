/*
 * Registers a single Koin singleton for ConfigResultSink, produced by the index-13 branch of
 * SingleDefinition.
 */
package app.di3

import app.license.ConfigResultSink
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.dsl.module

object ModuleHolder {

    @Suppress("UNCHECKED_CAST")
    @JvmField
    val module: Module = module {
        single(definition = SingleDefinition(13) as Definition<ConfigResultSink>)
    }
}
