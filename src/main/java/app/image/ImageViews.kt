package app.image

import action.resource.DrawableResource
import action.resource.HashedImage
import action.resource.UrlImage
import action.resource.Vector
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import app.feed.render.CropScale
import app.feed.render.FillBoundsScale
import app.feed.render.FillHeightScale
import app.feed.render.FillWidthScale
import app.feed.render.ScaleNone
import app.render.Render
import app.ui.shape.ShapeResolver
import coil.compose.AsyncImage
import image.ImageViewState

/**
 * [state]'s image (`RenderHelpers.renderContentImage` in the first commit's callers) at its spec's
 * width and height, clipped to the spec's shape, scaled as the spec says.
 */
@Composable
fun renderContentImage(render: Render, state: ImageViewState, modifier: Modifier) {
    val spec = state.viewSpec
    val sized = modifier.size(spec.width, spec.height)
    Box(spec.shapeSpec?.let { sized.clip(ShapeResolver.resolveShape(it)) } ?: sized) {
        val scale = when (spec.contentScale) {
            is CropScale -> ContentScale.Crop
            is FillBoundsScale -> ContentScale.FillBounds
            is FillWidthScale -> ContentScale.FillWidth
            is FillHeightScale -> ContentScale.FillHeight
            is ScaleNone -> ContentScale.None
            else -> ContentScale.Fit
        }
        renderImage(render, state.image, Modifier.fillMaxSize(), scale)
    }
}

/**
 * [image] (`RenderHelpers.renderImage`) by its kind: a blur hash decoded by the render's decoder, a
 * url loaded by Coil, an Android drawable resource, a vector (the placeholders of images missing
 * from the tree); states draw their loading image under their success image. Other resources draw
 * nothing here.
 */
@Composable
fun renderImage(render: Render, image: IconRes, modifier: Modifier, contentScale: ContentScale) {
    when (image) {
        is ImageStates -> Box(modifier) {
            image.loading?.let { renderImage(render, it, Modifier.fillMaxSize(), contentScale) }
            renderImage(render, image.success, Modifier.fillMaxSize(), contentScale)
        }
        is ImageResource -> when (val resource = image.resource) {
            is HashedImage -> renderImageHash(render.imageHashDecoder, resource.imageHash, modifier)
            is UrlImage -> AsyncImage(resource.url, image.contentDescription, modifier, contentScale = contentScale)
            is DrawableResource -> Image(painterResource(resource.drawableRes), image.contentDescription, modifier, contentScale = contentScale)
            is Vector -> Image(resource.imageVectorWrapper.imageVector, image.contentDescription, modifier, contentScale = contentScale)
            else -> {}
        }
    }
}
