package imaging

import action.resource.ResourceMapper
import action.resource.ResourceModel
import app.image.ImageRequest
import app.image.ImageResource
import request.RequestOptions

/**
 * Makes an image request from [model]: a resource as it is, any other model a resource can be
 * made of (vector, colour, URL or blur hash string, drawable, bitmap...) through
 * [ResourceMapper.create]; [options] give its size and tint.
 */
fun createImage(model: Any, contentDescription: String?, options: RequestOptions?): ImageRequest =
    ImageResource(
        resource = model as? ResourceModel ?: ResourceMapper.create(model),
        contentDescription = contentDescription,
        imageSize = options?.imageSize,
        tintColorToken = options?.tintColorToken
    )
