/*
 * Loads a highlight's image into the ImageData held by flow, using either resolveImage or the
 * cached loadImage path. It picks the path by comparing the remembered selection and label with
 * the current FavoriteState. It then stores the current values for the next call.
 */
package app.session

import action.resource.ResourceModel as Resource
import action.resource.ScaledResource
import app.favorite.FavoriteState
import app.image.ImageData
import imageloading.loadImage
import imageloading.resolveImage
import coil.size.Scale as ImageScaling
import app.image.ImageSource
import images.ImageState
import androidx.compose.runtime.MutableState as MutableValue

internal class HighlightStateCollector(
    private val state: FavoriteState,
    private val source: ImageSource,
    private val cacheKey: Int,
    private val scale: Float,
    private val imageScaling: ImageScaling,
    private val resource: Resource,
    private val isSelected: MutableValue<Boolean?>,
    private val currentLabel: MutableValue<String?>,
    private val flow: ImageState,
) {
    suspend fun collect() {
        // Example: remembered true with label A, state false with label A goes to loadImage; a
        // remembered null always goes to resolveImage.
        val selectedValue = isSelected.value
        // Only a changed selection under an unchanged label takes the full load path
        if (selectedValue == null || selectedValue == state.isSelected || currentLabel.value != state.label) {

            // A ScaledResource supplies its own factor; any other resource uses 1.
            val resourceScaleFactor: Float =
                if (resource is ScaledResource) resource.scaleFactor else 1F
            // If flow.value is not ImageData, the cast throws ClassCastException.
            resolveImage(
                source = source,
                configuration = flow.value as ImageData,
                factor = resourceScaleFactor,
            )
        } else {
            loadImage(
                source = source,
                configuration = flow.value as ImageData,
                cacheKey = cacheKey,
                scale = scale,
                imageScaling = imageScaling,
            )
        }
        // Without this record, the selection would stay null and every call would take
        // resolveImage.
        isSelected.value = state.isSelected
        currentLabel.value = state.label
    }
}
