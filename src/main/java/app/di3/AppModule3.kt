package app.di3

import app.bucket.mapping.Definition
import app.definitions.DefinitionSet
import app.helpers.CommonUtils2
import app.rootscope.RootScopes
import browser.Module
import kotlin.jvm.internal.Reflection

object AppModule3 {
    @JvmField
    val module: DefinitionSet

    /**
     * Registers a single Module definition in the root scope.
     */
    init {
        val definitionSet = DefinitionSet(false)
        // Index 9 is the SingleDefinitions2 branch that returns a new Module.
        val definition = SingleDefinitions2(9)
        val kclass = Reflection.getOrCreateKotlinClass(Module::class.java)
        val rootQualifier = RootScopes.rootQualifier
        val instance = CommonUtils2.registerMapping(Definition(
            rootQualifier, kclass, null, definition),
            definitionSet
        )
        // The set is created with false, so this eager creation only runs if something else has
        // already set the flag.
        if (definitionSet.createdAtStart) {
            definitionSet.markCreatedAtStart(instance)
        }
        module = definitionSet
    }
}
