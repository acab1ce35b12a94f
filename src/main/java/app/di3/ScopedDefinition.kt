package app.di3

import app.provider.LazyProvider
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope

/** [DefinitionFactory]'s definition [kind] run in [scope] on the first [get], its value kept from then on. */
class ScopedDefinition(val scope: Scope, val kind: Int) : LazyProvider {
    private val value by lazy { DefinitionFactory(kind).invoke(scope, parametersOf()) }

    override fun get(): Any? = value
}
