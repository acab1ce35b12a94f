package mediaimage

import app.download2.NotificationStore
import render.RenderAlignment as Alignment
import app.flow.session.ChannelHolder
import app.flow.session.ConnectivityMonitor
import app.flow.session.SessionState
import app.flow3.EventBus
import app.image.ImageSize
import app.imagehost.AutoMode
import app.media.MediaHolder
import app.media.MediaId
import app.ui.support.ComposeSupport
import errors.ConfigSwitchException
import fit.VerticalFit
import imagesource.withMediaDetails
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import scaling.ScalingAlignment
import app.imagerole.ImageRole as SizedImage
import sizing.SizeResolver
import sync.SyncEngine

private val logMediaImage = MediaMapLogging.logger

/**
 * A repository for mapping [MediaId] to [SizedImage] to image sources.
 *
 * @constructor Creates a new instance of the `MediaImageRepository`.
 *   @param configProvider The [MediaMapConfigProvider] whose configuration must be present when images are resolved.
 *   @param mediaMapster The [NotificationStore] instance.
 *   @param mediaMapStore The [ConnectivityMonitor] instance.
 *   @param mediaMapSizeStore The [SizeResolver] instance.
 *   @param mediaSourceStore The [SessionState] whose configurations drive the pending downloads.
 *   @param sizeStateSupportFlow The [SyncEngine] instance.
 *   @param autoSizeStore The [ChannelHolder] instance.
 *   @param logMegaBase The [EventBus] instance providing the scope the repository operates in.
 */
@OptIn(ExperimentalCoroutinesApi::class)
public class MediaImageRepository(
    private val configProvider: MediaMapConfigProvider,
    private val mediaMapster: NotificationStore,
    private val mediaMapStore: ConnectivityMonitor,
    private val mediaMapSizeStore: SizeResolver,
    mediaSourceStore: SessionState,
    private val sizeStateSupportFlow: SyncEngine,
    private val autoSizeStore: ChannelHolder,
    private val logMegaBase: EventBus,
) : MediaMapRepository, NotificationService {

    /**
     * The ID of the media source to use for mapping.
     */
    public val sourceId: MutableStateFlow<String?> = MutableStateFlow(null)

    /**
     * The latest media sizes obtained from the media map store.
     */
    private val latestMediaSizes = lazy {
        // Media sizes are fetched only once no downloads are pending. While any are pending this
        // emits null, which also makes the repository not ready.
        combine(sourceId, pendingDownloads) { id, pending ->
            if (pending.isNullOrEmpty()) {
                mediaMapStore.getMediaSizes(id)
            } else {
                null
            }
        }.stateIn(logMegaBase.scope, SharingStarted.Eagerly, null)
    }

    internal val pendingDownloads: MutableStateFlow<Set<String>?> = MutableStateFlow(null)

    /**
     * The image sources resolved from [latestMediaSizes] and [latestSizingData].
     */
    private val resolvedImageSources = lazy {
        // Sources whose conversion returns null are dropped. Only the sizes that produced an image
        // source remain as keys for a media id.
        combine(latestMediaSizes.value, latestSizingData.value) { mediaSizes, sizingData ->
            mediaSizes?.mapValues { (_, sizedImageMap) ->
                sizedImageMap
                    .mapValues { (sizedImage, source) ->
                        sizeStateSupportFlow.toImageSource(source, sizedImage, sizingData)
                    }
                    .filterValues { imageSourceResult ->
                        imageSourceResult != null
                    }.mapValues {
                        // This is non-null because the filter above removed null results.
                        it.value!!
                    }
            }
        }.stateIn(logMegaBase.scope, SharingStarted.Eagerly, null)
    }

    private val latestSizingData =
        lazy {
            // This is gated on pending downloads in the same way as the media sizes, so sizing
            // data is never read mid-download.
            combine(sourceId, pendingDownloads) { id, pending ->
                if (pending.isNullOrEmpty()) {
                    autoSizeStore.getSizingData(id)
                } else {
                    null
                }
            }.stateIn(logMegaBase.scope, SharingStarted.Eagerly, null)
        }

    /**
     * Ready only when resolved sources exist and no download is pending. Before any download
     * reports, pending is null and counts as none pending.
     */
    private val isReady = lazy {
        combine(resolvedImageSources.value, pendingDownloads) { sources, pending ->
            sources != null && pending.isNullOrEmpty()
        }.stateIn(logMegaBase.scope, SharingStarted.Eagerly, false)
    }

    /**
     * Each new configuration cancels the previous download flow through flatMapLatest. Its pending
     * set then gates all the lazy flows.
     */
    init {
        mediaSourceStore.fifthUpdates
            .flatMapLatest { configuration -> mediaMapster.download(configuration) }
            .onEach { pending -> pendingDownloads.value = pending }
            .launchIn(logMegaBase.scope)
    }

    /**
     * Resolves a [MediaHolder] and [SizedImage] to an image source or returns a not found state.
     *
     * @param mediaHolder The [MediaHolder] whose media is resolved.
     * @param sizedImage The requested [SizedImage].
     * @return Either a [Success] with the image source and [ImageSize],
     * or a not found state ([NotFoundMediaId] or [NotFoundSizedImage]).
     */
    public override fun resolveImage(
        mediaHolder: MediaHolder,
        sizedImage: SizedImage,
    ): ComposeSupport {
        // This reads the lazy isReady, which starts the eager combined flows. It throws
        // IllegalArgumentException if resolution is attempted before they are ready.
        require(isReady.value.value) {
            "MediaMapRepository is not ready"
        }
        val mediaId = mediaHolder.mediaId
        val mediaIdEntries = resolvedImageSources.value.value?.get(mediaId)
        val sizeKey = sizedImage

        // The media id is unknown for the current source, or none of its sizes produced an image
        // source.
        if (mediaIdEntries == null) {
            logMediaImage.i(
                "Could not resolve image. First level check failed for the mediaId: $mediaId",
            )
            return NotFoundMediaId(mediaId = mediaId, sourceId = sourceId.value)
        }

        val platformImageSource = mediaIdEntries[sizeKey]
        // The media id exists but this size is absent. The available sizes are reported so callers
        // can fall back.
        if (platformImageSource == null) {
            logMediaImage.i(
                "Could not resolve image. Second level check failed for ${mediaIdEntries.size} entries of the mediaId: " +
                    "$mediaId. Missing size: $sizeKey. Available sizes: ${mediaIdEntries.keys}. " +
                    "Available sources: ${mediaIdEntries.values}",
            )
            return NotFoundSizedImage(
                mediaId = mediaId,
                missingSizedImage = sizeKey,
                validSizedImages = mediaIdEntries.keys.toList(),
                sourceId = sourceId.value,
            )
        }

        // Fails fast when no configuration has been published yet.
        configProvider.config.value!!

        // The first two SizedImage entries are resolved without a target size.
        val resolvedImageSize =
            if (sizeKey.ordinal != 0 && sizeKey.ordinal != 1) {
                // Only sizes past the first two are measured against the view spec and sizing
                // context.
                val viewSpec = mediaMapSizeStore.specs.specFor(sizeKey)
                val sizingContext = mediaMapSizeStore.sizingContext
                val requestedSize = AutoMode.measure { size ->
                    size.applyTarget(sizingContext, viewSpec, sizeKey.aspectRatio)
                }
                val width = requestedSize.width
                val height = requestedSize.height

                val (resolvedWidth, resolvedHeight) =
                    when (val alignment = viewSpec.alignment) {
                        is ScalingAlignment -> {
                            // A ScalingAlignment with both dimensions is rejected when it is a
                            // VerticalFit.
                            if (width != null && height != null) {
                                if (alignment is VerticalFit) {
                                    throw IllegalArgumentException("verticalMaxScale must be >= 1f (0.0)")
                                }
                                Pair(width, height)
                            } else {
                                // Exactly one dimension is inconsistent and throws. Both null
                                // passes through as an unsized result.
                                if (width != null || height != null) {
                                    throw IllegalArgumentException("Both width and height must be null or non-null.")
                                }
                                Pair(width, height)
                            }
                        }
                        is Alignment -> {
                            if (width != null && height != null) {
                                // A concrete size is accepted only with the default alignment.
                                if (alignment != Alignment.Default) {
                                    throw ConfigSwitchException(0)
                                }
                                Pair(width, height)
                            } else {
                                if (width != null || height != null) {
                                    throw IllegalArgumentException("Both width and height must be null or non-null.")
                                }
                                Pair(width, height)
                            }
                        }
                        // With no alignment the measured values are used as they are, even when
                        // only one dimension is set.
                        null -> Pair(width, height)
                        else -> throw IllegalArgumentException("Unsupported alignment type: $alignment")
                    }

                // An ImageSize is produced only when both dimensions are known, otherwise the
                // image has no fixed size.
                if (resolvedWidth != null && resolvedHeight != null) {
                    ImageSize(
                        resolvedWidth,
                        resolvedHeight,
                    )
                } else {
                    null
                }
            } else {
                null
            }

        // The media holder's action description and metadata are attached to the resolved source
        // before it is returned.
        return Success(
            imageModel = platformImageSource.withMediaDetails(mediaHolder.contentDescription, mediaHolder.imageHash),
            imageSize = resolvedImageSize,
        )
    }

    /** The ready flag's lazy, as the feed's [app.feed.mapping.StreamSourceImpl] reads it (a field). */
    @JvmField
    val readyFlagLazy: Lazy<StateFlow<Boolean>> = isReady

    /**
     * The media map's lazy (the image sources resolved for each media id, null while none are), as
     * the start-up view model reads it (a field) for its readiness.
     */
    @JvmField
    val mediaMapState: Lazy<StateFlow<Map<MediaId, Map<SizedImage, app.image.ImageSource>>?>> = resolvedImageSources
}