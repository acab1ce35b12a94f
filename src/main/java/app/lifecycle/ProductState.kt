package app.lifecycle

/** A product's state as `DispatchingFlowCollector` kind 2 hands it on unchanged; it reads no member of it. */
open class ProductState
