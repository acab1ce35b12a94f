package app.di3

import kotlin.reflect.KClass
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

/** Koin's [Scope.get] in the argument order the decompiled definitions call it: (parameters, class, qualifier). */
fun <T> Scope.get(parameters: ParametersDefinition?, clazz: KClass<*>, qualifier: Qualifier?): T = get(clazz, qualifier, parameters)
