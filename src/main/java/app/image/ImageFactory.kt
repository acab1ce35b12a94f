/*
 * Builds image requests by handing a model, an optional content description and optional request
 * options to createImage, and supplies the sealed serializer that maps the two request kinds,
 * ImageResource and ImageStates, to their own serializers. The static from, createWithLabel and
 * buildIcon entry points take the factory instance and a bit mask, then call request with every
 * argument whose bit is set replaced by null. EMPTY_RESOURCE and defaultIcon both refer to
 * ImageResource.EMPTY.
 */
package app.image

import action.resource.ResourceModel as Resource
import imaging.createImage
import initializers.ValueInitializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import request.RequestOptions
import kotlin.reflect.KClass

object ImageFactory {
    val EMPTY_RESOURCE = ImageResource.EMPTY

    /** The icon a render shows by default (DefaultImageProviderFactory): the empty resource. */
    @JvmField
    val defaultIcon: IconRes = EMPTY_RESOURCE

    fun request(
        model: Any,
        contentDescription: String? = null,
        options: RequestOptions? = null
    ): ImageRequest = createImage(model, contentDescription, options)

    /**
     * The default description is read from the model on each call, so a caller that passes none
     * gets the resource's own description; options are always null here.
     */
    fun resourceRequest(
        model: Resource,
        contentDescription: String? = model.contentDescription
    ): ImageRequest = createImage(model, contentDescription, null)

    /*
     * `request` with defaults in the compiled form decompiled Java calls (`request$default` under
     * the names its callers give): bit 1 of [mask] drops the description, bit 2 the options.
     */
    @JvmStatic
    fun from(factory: ImageFactory, model: Any, contentDescription: String?, options: RequestOptions?, mask: Int): ImageRequest =
        factory.request(
            model,
            if (mask and 2 != 0) null else contentDescription,
            if (mask and 4 != 0) null else options
        )

    /**
     * createWithLabel and buildIcon both pass null options, so only the description bit of mask
     * has any effect: mask 2 yields a request with no description, and mask 0 keeps it.
     */
    @JvmStatic
    fun createWithLabel(factory: ImageFactory, model: Any, contentDescription: String?, mask: Int): ImageRequest =
        from(factory, model, contentDescription, null, mask)

    @JvmStatic
    fun buildIcon(factory: ImageFactory, model: Any, contentDescription: String?, mask: Int): ImageRequest =
        from(factory, model, contentDescription, null, mask)

    /**
     * Each of the three lazy properties runs its ValueInitializer on first read and caches the
     * result; Kotlin's lazy with no mode argument synchronizes that first run.
     */
    val lazySerializer by lazy(ValueInitializer(12))

    private val lazyResourceOnlySerializer by lazy(ValueInitializer(13))

    private val lazyStatesSerializer by lazy(ValueInitializer(14))

    /**
     * A new SealedClassSerializer is built on each call. The class array and the serializer array
     * are paired by position, so ImageResource goes with ImageResourceSerializer and ImageStates
     * with ImageStatesSerializer; reordering one array without the other would mismatch them.
     */
    @OptIn(InternalSerializationApi::class)
    fun serializer(): KSerializer<ImageRequest> = SealedClassSerializer(
        "action.image.Image",
        ImageRequest::class,
        arrayOf<KClass<out ImageRequest>>(ImageResource::class, ImageStates::class),
        arrayOf<KSerializer<out ImageRequest>>(ImageResourceSerializer, ImageStatesSerializer)
    )
}
