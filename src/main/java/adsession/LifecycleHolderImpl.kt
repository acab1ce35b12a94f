package adsession

import kotlinx.coroutines.CoroutineScope

/** The lifecycle holder the DI builds (SingleDefinitionFactory2 kind 8) over its source, on the main scope. */
class LifecycleHolderImpl(val sourceProvider: LifecycleSource, val dispatcher: CoroutineScope)
