/*
 * Draws a decoded image-hash placeholder as a Compose bitmap and can pulse its size.
 * renderImageHash sends a hash to renderBlurredImage according to its type. renderBlurredImage
 * first lays out an empty Box to measure the available space. It then launches resizeImage with
 * that size and shows the resulting bitmap once the shared bitmap state is filled. The blurLocal
 * composition local switches the pulse animation on.
 */
package app.image

import action.resource.ImageHash
import action.resource.ImageHashBlur
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntSize
import imagehash.ImageDecoder

/**
 * Defaults to false, so the placeholder stays still unless an enclosing provider sets it to true.
 */
val blurLocal = compositionLocalOf { false }

@Composable
fun renderImageHash(decoder: ImageDecoder, imageHash: ImageHash, modifier: Modifier) {
    when (imageHash) {
        is ImageHashBlur -> renderBlurredImage(decoder, imageHash, modifier)
    }
}

@Composable
fun renderBlurredImage(
    imageDecoder: ImageDecoder,
    imageHash: ImageHashBlur,
    modifier: Modifier,
    contentScale: ContentScale = ContentScale.Crop,
    contentScale2: Float = 0.2f
) {
    val booleanValue = blurLocal.current
    val modifierSnapshotStateKt = remember { mutableStateOf<ImageBitmap?>(null) }
    val propegateChildModifiers = remember { mutableStateOf(IntSize.Zero) }
    // Keyed on the hash and the measured size, so decoding restarts when either changes; the first
    // run sees IntSize.Zero before the Box reports its size.
    LaunchedEffect(imageHash, propegateChildModifiers.value) {
        resizeImage(contentScale2, propegateChildModifiers, imageDecoder, imageHash, modifierSnapshotStateKt)
    }
    val bitmap = modifierSnapshotStateKt.value
    if (bitmap != null) {
        var valueOf: Float = 1.0f
        if (booleanValue) {
            // Pulses the placeholder between 87.5% and full size.
            val animatedFloatNumber = remember { mutableStateOf(0.875f) }
            val b3 = animateFloatAsState(
                animatedFloatNumber.value,
                infiniteRepeatable(tween(666), RepeatMode.Reverse)
            )
            // When the animated value reaches its target, the target flips: reaching 0.875 sets it
            // to 1.0, and reaching 1.0 sets it to 0.875, which keeps the pulse going.
            if (b3.value == animatedFloatNumber.value) {
                val valueOf4 = if (animatedFloatNumber.value != 0.875f) 0.875f else 1.0f
                animatedFloatNumber.value = valueOf4
            }
            valueOf = b3.value
        }
        // The measured pixel size is converted to dp so the image keeps the placeholder's
        // footprint; scale applies the pulse factor, which stays 1.0 when blurLocal is false.
        val modifier2: Modifier = modifier.size(
            with(LocalDensity.current) { propegateChildModifiers.value.width.toDp() },
            with(LocalDensity.current) { propegateChildModifiers.value.height.toDp() }
        ).scale(valueOf)
        Image(
            bitmap = bitmap,
            contentDescription = null,
            modifier = modifier2,
            contentScale = contentScale
        )
    } else {
        // Measures the available space so the hash can be decoded at that size.
        Box(modifier.onSizeChanged { propegateChildModifiers.value = it }) {}
    }
}
