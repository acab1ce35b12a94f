/*
 * Builds a Koin module with one singleton binding, the PurchaseRepository that ServiceDefinition
 * builds at index 16.
 */
@file:JvmName("AppModule")

package app.di3

import org.koin.core.module.Module
import org.koin.core.definition.Definition
import purchases.PurchaseRepository

@JvmField
val module: Module = run {
    val m = Module(false)
    val definition = ServiceDefinition(16)
    m.single(definition = definition as Definition<PurchaseRepository>)
    m
}
