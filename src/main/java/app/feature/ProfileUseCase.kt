package app.feature

import app.feed.mapping.StreamSource
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The profile use case the DI builds: over the feed's [streamSource] (SingleDefinitionFactory 0), or
 * over the [featureSource] it is served as (`ServiceDefinition` kind 28).
 */
class ProfileUseCase private constructor(
    val streamSource: StreamSource?,
    val dispatcher: CoroutineDispatcher?,
    val featureSource: FeatureSource?,
) {
    constructor(streamSource: StreamSource, dispatcher: CoroutineDispatcher) : this(streamSource, dispatcher, null)

    constructor(featureSource: FeatureSource) : this(null, null, featureSource)
}
