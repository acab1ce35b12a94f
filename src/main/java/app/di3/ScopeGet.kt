package app.di3

import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

/** Koin's [Scope.get] in the argument order the decompiled definitions call it: (parameters, class, qualifier). */
fun <T> Scope.get(parameters: ParametersDefinition?, clazz: KClass<*>, qualifier: Qualifier?): T = get(clazz, qualifier, parameters)

/** The same lookup under the name R8 gave it where the decompiled definitions call it shortened (`scope.a(null, X::class, q)`). */
fun <T> Scope.a(parameters: ParametersDefinition?, clazz: KClass<*>, qualifier: Qualifier?): T = get(clazz, qualifier, parameters)

/** A scope of its own on the dispatcher bound under [dispatcher], for a built class that takes a CoroutineScope where the definition hands a dispatcher. */
internal fun Scope.scopeOn(dispatcher: Qualifier): CoroutineScope = CoroutineScope(SupervisorJob() + get<CoroutineDispatcher>(dispatcher))
