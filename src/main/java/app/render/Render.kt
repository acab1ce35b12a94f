/*
 * Bundles the services a render draws on into one value and reaches the current window through its
 * window manager. requireWindow and insets both read the window manager's state, so they fail
 * whenever it has no window. Each instance also owns a view registry created beside the
 * constructor values. The companion assembles one instance from the default services as soon as
 * the class is set up.
 */
package app.render

import app.alert.AlertManager
import app.alert.DefaultAlertManager
import app.feed.render.DefaultViewAlignmentMapper
import app.feed.render.DefaultViewRenderer
import app.feed.render.DefaultViewSpec
import app.feed.render.StandardViewSpec
import app.feed.render.UiKitFactory
import app.feed.render.ViewAlignmentMapper
import app.feed.render.ViewRenderer
import app.image.cache.ImageMemoryCacheKeyManager
import app.imagehost.NoOpHost
import app.imagehost.ImageHost
import app.image.loading.DefaultTokenProvider
import app.image.loading.TokenProvider
import app.image.provider.DefaultImageProviderFactory
import app.image.provider.ImageProviderFactory
import app.shape.DefaultShapes
import app.shape.ShapeClipper
import app.shape.ShapeMapper
import app.typeface.DefaultTypefaceRepository
import typefaces.TypefaceProvider
import app.ui.windowing.NoOpWindowState
import app.ui.windowing.WindowFrame
import app.ui.windowing.WindowInsets2
import app.ui.windowing.WindowStateHolderApi
import imagehash.EmptyImageDecoder
import imagehash.ImageDecoder

/**
 * As a data class, equals, hashCode, copy and toString come only from the sixteen constructor
 * properties. copy therefore calls the constructor again and gets a new, empty viewRegistry rather
 * than sharing the original's.
 */
data class Render(
    val config: RenderConfig,
    val imageLoader: TokenProvider,
    val imageMemoryCacheKeyManager: ImageMemoryCacheKeyManager,
    val imageHashDecoder: ImageDecoder,
    val imageHostManager: ImageHost,
    val viewRenderer: ViewRenderer,
    val viewAlignmentMapper: ViewAlignmentMapper,
    val renderViewIdFactory: RenderViewIdFactory,
    val defaultViewSpec: DefaultViewSpec,
    val defaultResources: ImageProviderFactory,
    val windowManager: WindowStateHolderApi,
    val alertManager: AlertManager,
    val typefaceRepository: TypefaceProvider,
    val shapeMapper: ShapeMapper,
    val shapeClipper: ShapeClipper,
    val uiKitFactory: UiKitFactory
) {
    /**
     * requireNotNull throws IllegalArgumentException when getWindowState returns null. Nothing is
     * cached, so each call reads the window manager again and may see a different frame.
     */
    fun requireWindow(): WindowFrame = requireNotNull(
        windowManager.getWindowState()
    )

    /** The status and navigation bar heights of the window ([requireWindow]'s insets). */
    fun insets(): WindowInsets2 = requireWindow().windowInsets

    /**
     * The views drawn through this render under a key (see [ViewRegistry]); it belongs to this
     * instance and takes no part in equality.
     */
    val viewRegistry: ViewRegistry = ViewRegistry()

    /**
     * Any exception thrown while building the default instance escapes the class initializer. The
     * JVM then reports it as an ExceptionInInitializerError on first use of Render.
     */
    companion object {
        init {
            // Builds the default setup once when the class is loaded; the instance is not kept.
            Render(
                RenderConfig.Default,
                DefaultTokenProvider,
                ImageMemoryCacheKeyManager,
                EmptyImageDecoder.EMPTY,
                NoOpHost.INSTANCE,
                DefaultViewRenderer,
                DefaultViewAlignmentMapper,
                NullViewSpec,
                StandardViewSpec,
                DefaultImageProviderFactory.INSTANCE,
                NoOpWindowState.instance,
                DefaultAlertManager,
                DefaultTypefaceRepository,
                DefaultShapes.Mapper,
                DefaultShapes.Clipper,
                UiKitFactory
            )
        }
    }
}
