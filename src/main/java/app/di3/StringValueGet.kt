package app.di3

import bk.values.StringValue
import kotlin.reflect.KClass
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/** Koin's [Scope.get] under a key of `app.keys2.Qualifiers` (a [StringValue], the copy of Koin's `StringQualifier`). */
fun <T> Scope.get(clazz: KClass<*>, qualifier: StringValue): T = get(clazz, named(qualifier.value))
