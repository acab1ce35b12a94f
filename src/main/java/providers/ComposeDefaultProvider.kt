// The serializer constructors used below are internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package providers

import action.image.host.BundledImageHost
import action.image.host.CachedImageHost
import action.image.host.ImageHostPlatform
import action.image.host.LocalImageHost
import action.image.host.RemoteImageHost
import telmeto.activity.MainActivity
import telmeto.content.state.connections.ConnectionType
import telmeto.content.state.error.ErrorScreen
import android.os.Build
import appearance.Appearance
import appearance.AppearanceDefaults
import cache.MemoryCache
import color.ColorValue
import sourcing.CreationParams
import sourcing.InstanceFactory
import sourcing.ServiceLocator
import app.image.ImageSource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.internal.createSimpleEnumSerializer
import main.MainViewModel
import options.OptionsMode
import options.OptionsState
import palette.Palette
import render.RenderManager
import render.RenderState
import service.ServiceApi
import service.ServiceClient
import shape.ShapeSpec
import shape.ShapeType
import style.Style
import theme.ThemeMode
import ui.UiConfig
import ui.UiEvents

// Default values and lazily built serializers, selected by kind.
class ComposeDefaultProvider(
    val kind: Int
) : () -> Any? {

    /**
     * Picks the value by the kind fixed at construction; each kind is an exact match, so branch
     * order does not matter, and any kind not listed, negative or above 28 included, falls to the
     * else branch.
     */
    override fun invoke(): Any? {
        return when (kind) {
            // Android release string and security patch level joined by one underscore, read from
            // Build on each call.
            0 -> "${Build.VERSION.RELEASE}_${Build.VERSION.SECURITY_PATCH}"
            // Theme choices in the order System, Light, Dark.
            1 -> listOf(ThemeMode.System, ThemeMode.Light, ThemeMode.Dark)
            // Options start in DEFAULT mode with both remaining fields null.
            3 -> OptionsState(OptionsMode.DEFAULT, null, null)
            2 -> Unit
            4 -> 0.1f
            // Each call builds a separate cache with argument 8.
            5 -> MemoryCache(8)
            // Wraps the ServiceApi the locator holds at call time in a new ServiceClient.
            6 -> ServiceClient(ServiceLocator.get(ServiceApi::class.java))
            // Returns the locator's RenderManager itself rather than building one.
            7 -> ServiceLocator.get(RenderManager::class.java)
            // Kinds 8 and 17 build the same value, but each call makes a new flow holding
            // RenderState(null), so state written into one is not seen through another.
            8 -> MutableStateFlow(RenderState(null))
            // Kinds 9 and 15 have no default: asking for them throws IllegalStateException with a
            // message naming what was not provided.
            9 -> error("No LocalRender provided")
            10 -> {
                val style = Style.DEFAULT
                // The shape argument comes from the same style instance, so the config's style and
                // shape stay matched.
                UiConfig(style, Palette.DEFAULT, style.shape)
            }
            // Copy of the default appearance with its first constructor property replaced by the
            // default color.
            12 -> Appearance.DEFAULT.copy(ColorValue.DEFAULT)
            11 -> {
                UiEvents.logger
                Unit
            }
            13 -> Appearance.config
            14 -> {
                AppearanceDefaults.revision
                // Builds an image source from a fixed remote image address, with both further
                // arguments null.
                ImageSource.from(
                    "https://is2-ssl.mzstatic.com/image/thumb/Podcasts126/v4/07/af/f5/07aff50e-6a28-6f3f-7db3-99335ab82b8a/mza_7024223367047886200.jpeg/626x0w.webp",
                    null,
                    null
                )
            }
            15 -> error("No LocalImageHashAnimate provided")
            17 -> MutableStateFlow(RenderState(null))
            // Enum serializer using the enum's qualified name as serial name and all of its
            // values; kind 20 does the same for ImageHostPlatform.
            16 -> createSimpleEnumSerializer("telmeto.content.state.connections.ConnectionType", ConnectionType.values())
            18 -> ShapeSpec(ShapeType.Rectangle, null)
            20 -> createSimpleEnumSerializer("action.image.host.ImageHostPlatform", ImageHostPlatform.values())

            // The four image hosts in a fixed order: local, remote, cached, bundled.
            19 -> listOf(LocalImageHost, RemoteImageHost, CachedImageHost, BundledImageHost)

            // Polymorphic serializer for ErrorScreen: the subclass array and the serializer array
            // are paired by position, so both hold 13 entries in the same order and a new subtype
            // must go into both at matching places; the final empty array is the class annotation
            // list.
            21 -> SealedClassSerializer(

                "telmeto.content.state.error.ErrorScreen",

                ErrorScreen::class,

                arrayOf(

                    ErrorScreen.AppShutdown::class, ErrorScreen.AppUpdateRequired::class,

                    ErrorScreen.General::class, ErrorScreen.Network::class,

                    ErrorScreen.PermissionSystemMediaDeniedAndroid::class,

                    ErrorScreen.PermissionSystemMediaDeniedIos::class, ErrorScreen.PlaybackFailed::class,

                    ErrorScreen.RemoteDataFetch::class, ErrorScreen.ServerError::class,

                    ErrorScreen.StorageFull::class, ErrorScreen.SubscriptionExpired::class,

                    ErrorScreen.Template::class, ErrorScreen.UnsupportedDevice::class

                ),

                arrayOf<KSerializer<*>>(

                    ObjectSerializer(

                        "telmeto.content.state.error.ErrorScreen.AppShutdown",

                        ErrorScreen.AppShutdown,

                        emptyArray()

                    ),

                    ObjectSerializer(

                        "telmeto.content.state.error.ErrorScreen.AppUpdateRequired",

                        ErrorScreen.AppUpdateRequired,

                        emptyArray()

                    ),

                    ErrorScreen.General.serializer(),

                    ErrorScreen.Network.serializer(),

                    ObjectSerializer(

                        "telmeto.content.state.error.ErrorScreen.PermissionSystemMediaDeniedAndroid",

                        ErrorScreen.PermissionSystemMediaDeniedAndroid,

                        emptyArray()

                    ),

                    ObjectSerializer(

                        "telmeto.content.state.error.ErrorScreen.PermissionSystemMediaDeniedIos",

                        ErrorScreen.PermissionSystemMediaDeniedIos,

                        emptyArray()

                    ),

                    ErrorScreen.PlaybackFailed.serializer(),

                    ObjectSerializer(

                        "telmeto.content.state.error.ErrorScreen.RemoteDataFetch",

                        ErrorScreen.RemoteDataFetch,

                        emptyArray()

                    ),

                    ErrorScreen.ServerError.serializer(),

                    ErrorScreen.StorageFull.serializer(),

                    ObjectSerializer(

                        "telmeto.content.state.error.ErrorScreen.SubscriptionExpired",

                        ErrorScreen.SubscriptionExpired,

                        emptyArray()

                    ),

                    ObjectSerializer(

                        "telmeto.content.state.error.ErrorScreen.Template",

                        ErrorScreen.Template,

                        emptyArray()

                    ),

                    ErrorScreen.UnsupportedDevice.serializer()

                ),

                emptyArray()

            )

            // Kinds 22 to 28 build standalone serializers for the seven object subtypes, with the
            // same serial names used inside kind 21; decoding through them yields the given object
            // instance.
            22 -> ObjectSerializer("telmeto.content.state.error.ErrorScreen.AppShutdown", ErrorScreen.AppShutdown, emptyArray())

            23 -> ObjectSerializer("telmeto.content.state.error.ErrorScreen.AppUpdateRequired", ErrorScreen.AppUpdateRequired, emptyArray())

            24 -> ObjectSerializer("telmeto.content.state.error.ErrorScreen.PermissionSystemMediaDeniedAndroid", ErrorScreen.PermissionSystemMediaDeniedAndroid, emptyArray())

            25 -> ObjectSerializer("telmeto.content.state.error.ErrorScreen.PermissionSystemMediaDeniedIos", ErrorScreen.PermissionSystemMediaDeniedIos, emptyArray())

            26 -> ObjectSerializer("telmeto.content.state.error.ErrorScreen.RemoteDataFetch", ErrorScreen.RemoteDataFetch, emptyArray())

            27 -> ObjectSerializer("telmeto.content.state.error.ErrorScreen.SubscriptionExpired", ErrorScreen.SubscriptionExpired, emptyArray())

            28 -> ObjectSerializer("telmeto.content.state.error.ErrorScreen.Template", ErrorScreen.Template, emptyArray())
            else -> {
                MainActivity.logger
                // Any other kind builds a MainViewModel through the located InstanceFactory with
                // empty creation parameters.
                ServiceLocator.get(InstanceFactory::class.java).create(MainViewModel::class.java, CreationParams.EMPTY)
            }
        }
    }
}
