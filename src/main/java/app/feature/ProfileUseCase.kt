package app.feature

import app.feed.mapping.StreamSource
import kotlinx.coroutines.CoroutineDispatcher

/** The profile use case the DI builds (SingleDefinitionFactory 0) over the feed's [streamSource]; no built caller reads it yet. */
class ProfileUseCase(val streamSource: StreamSource, val dispatcher: CoroutineDispatcher)
