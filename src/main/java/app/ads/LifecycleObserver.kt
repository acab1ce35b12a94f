package app.ads

/** The ad source initializer the DI picks by a condition (SingleDefinitionFactory2 kind 9); it declares no members. */
interface LifecycleObserver
