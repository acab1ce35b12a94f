package app.ui3

import app.content.ContentLoader
import app.effects.EffectsEngine
import app.interaction.InteractionTracker
import app.layout.LayoutSource
import app.playback.PlaybackEngine
import app.style.StyleSource
import kotlinx.coroutines.CoroutineScope

/** Coordinates the UI's sources and engines on the background scope (SingleDefinitionFactory3 kind 21). */
class UiCoordinator(
    val layoutSource: LayoutSource,
    val styleSource: StyleSource,
    val contentLoader: ContentLoader,
    val effectsEngine: EffectsEngine,
    val playbackEngine: PlaybackEngine,
    val interactionTracker: InteractionTracker,
    val scope: CoroutineScope,
)
