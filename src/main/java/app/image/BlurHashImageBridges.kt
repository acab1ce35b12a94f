package app.image

import action.resource.ImageHashBlur
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import app.playback.ComposeBridges
import imagehash.ImageDecoder

/** `renderBlurredImage` in the compiled form `ComposeLambda` kind 0 re-runs it: every argument given, no `$default` mask. */
object BlurHashImages {
    @JvmStatic
    fun renderBlurredImage(decoder: ImageDecoder, imageHash: ImageHashBlur, modifier: Modifier, contentScale: ContentScale, alpha: Float, composer: Composer, changed: Int) {
        ComposeBridges.composed(composer, 0) { app.image.renderBlurredImage(decoder, imageHash, modifier, contentScale, alpha) }
    }
}
