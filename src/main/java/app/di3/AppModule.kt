package app.di3

import modules.Module
import app.bucket.mapping.Definition
import app.helpers.CommonUtils2
import registry.Root
import purchases.PurchaseRepository

val AppModule: Module = run {
    val m = Module(false)
    // Index 16 selects the PurchaseRepository branch of ServiceDefinition.
    val definition = ServiceDefinition(16)
    val b = CommonUtils2.registerMapping(Definition(Root.qualifier, PurchaseRepository::class, null, definition), m)
    // Only eager modules register the mapping immediately.
    if (m.eager) {
        m.register(b)
    }
    m
}
