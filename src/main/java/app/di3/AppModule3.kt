/*
 * Builds a Koin module that holds one singleton, made by SingleDefinitions2 with index 9, and
 * exposes that module as a static field.
 */
package app.di3

import org.koin.core.definition.Definition
import org.koin.core.module.Module as DefinitionSet
import org.koin.core.module.Module

object AppModule3 {
    @JvmField
    val module: DefinitionSet

    init {
        val definitionSet = DefinitionSet(false)
        val definition = SingleDefinitions2(9)
        definitionSet.single(definition = definition as Definition<Module>)
        module = definitionSet
    }
}
