/*
 * Produces one value per kind each time it is invoked, and keeps no cache of earlier results. The
 * values are a main-thread Handler, HTTP clients, sealed and polymorphic serializers, Compose
 * state maps, a settings flow, fixed tokens and entries, and drawable resources. Several kinds
 * throw instead of returning, either because a required dependency was not provided or because a
 * requirement failed. Any kind not listed, including negative kinds and kinds above 28, yields the
 * same fallback drawable resource.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class, org.jetbrains.compose.resources.InternalResourceApi::class)

package app.image3

import action.resource.AnimatedImageClipFrame
import action.resource.AnimatedImageClipFrameSerializer
import action.resource.AnimatedImageClipProgress
import action.resource.AnimatedImageClipProgressSerializer
import action.resource.AnimatedImageClipSpec
import action.resource.ImageHash
import action.resource.ImageHashBlur
import action.resource.ImageHashBlurSerializer
import action.resource.ResourceModel
import app.wallpaper6.VideoResolution as StaticWallpaperSize
import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.flow.MutableStateFlow
import app.flow12.SettingFlow
import app.licenses.LicenseCatalog
import comparators.ZoneProvider
import entries.TextEntry
import io.ktor.client.engine.okhttp.OkHttpEngine as HttpClientEngine
import io.ktor.client.engine.okhttp.OkHttpConfig as HttpEngineConfig
import keys.StringKey
import io.ktor.client.HttpClientConfig as CoroutineScopeSource
import io.ktor.client.HttpClient as HttpClientBuilder
import okhttp3.OkHttpClient
import androidx.compose.runtime.mutableStateMapOf
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.ResourceItem
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.PolymorphicSerializer as TypeDescriptorHolder
import kotlinx.serialization.InternalSerializationApi
import startup.StartupState
import tokens.StringToken

class ProviderFactory(private val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? =
        when (kind) {
            // Bound to the main looper, so everything posted through it runs on the main thread.
            0 -> Handler(Looper.getMainLooper())
            // This kind returns null, while kinds 14 and 21 return Unit.
            1 -> null
            // error throws IllegalStateException, unlike kinds 3, 4, 6 and 7, which throw
            // IllegalArgumentException.
            2 ->
                error("No SystemBarColors provided")

            3 ->
                throw IllegalArgumentException("Failed requirement.")

            4 ->
                throw IllegalArgumentException("Failed requirement.")

            5 -> StringKey("JhEStPS")
            6 ->
                throw IllegalArgumentException("Failed requirement.")

            7 ->
                throw IllegalArgumentException("Failed requirement.")

            8 -> TextEntry("")
            9 ->
                StringToken("JhEStPS")

            10 -> StringToken("JhEStPS")
            11 ->
                error("No TypefaceRepository provided")

            12 ->
                error("No TypefaceRepository provided")

            // Builds a Ktor HttpClient on a newly configured OkHttp engine. ImageLoaderConfigurer
            // registers this kind as a loader component.
            13 -> HttpClientBuilder(HttpClientEngine(HttpEngineConfig()), CoroutineScopeSource())
            14 ->
                Unit

            // Joins the two license lists and sorts the combined list with ZoneProvider(19).
            // Kotlin's sortedWith is stable, so entries the comparator ranks as equal keep their
            // joined order.
            15 -> (LicenseCatalog.primary + LicenseCatalog.additional).sortedWith(ZoneProvider(19))
            // Every request sent by this client passes through ServiceHostInterceptor.
            16 -> OkHttpClient.Builder().addInterceptor(network.ServiceHostInterceptor).build()
            17 ->
                SealedClassSerializer(
                    "telmeto.data.wallpaper.StaticWallpaperSize",
                    StaticWallpaperSize::class,
                    arrayOf(),
                    arrayOf(),
                    arrayOf(),
                )

            // Kinds 18 and 19 each return a new observable map on every call, so two callers never
            // share a map through this factory.
            18 -> mutableStateMapOf<Any?, Any?>()
            19 -> mutableStateMapOf<Any?, Any?>()
            // The subclass and serializer arrays are matched by position. AnimatedImageClipFrame
            // uses AnimatedImageClipFrameSerializer, and AnimatedImageClipProgress uses
            // AnimatedImageClipProgressSerializer.
            20 ->
                SealedClassSerializer(
                    "action.resource.AnimatedImageClipSpec",
                    AnimatedImageClipSpec::class,
                    arrayOf(AnimatedImageClipFrame::class, AnimatedImageClipProgress::class),
                    arrayOf(AnimatedImageClipFrameSerializer, AnimatedImageClipProgressSerializer),
                    arrayOf(),
                )

            21 -> Unit
            22 -> ImageHashBlur.default
            // ImageHashBlur is the only subtype registered for ImageHash, and it is paired with
            // ImageHashBlurSerializer.
            23 ->
                SealedClassSerializer(
                    "action.resource.ImageHash",
                    ImageHash::class,
                    arrayOf(ImageHashBlur::class),
                    arrayOf(ImageHashBlurSerializer),
                    arrayOf(),
                )

            24 -> ImageHashBlur("UKRl5*jt8Cjtj@fQfQfQ4LfQnkfQj@fQfQfQ")
            25 ->
                TypeDescriptorHolder(ResourceModel::class, arrayOf())

            // Each call wraps a new MutableStateFlow that starts at StartupState.initial.
            26 -> SettingFlow(MutableStateFlow(StartupState.initial))
            // Each drawable resource pairs an id with a single item that has no qualifiers, so the
            // same file serves every configuration.
            27 ->
                DrawableResource(
                    "drawable:ic_copyright",
                    setOf(ResourceItem(setOf(), "composeResources/telmeto.resources/drawable/ic_copyright.png", -1, -1)),
                )

            28 ->
                DrawableResource(
                    "drawable:ic_crop",
                    setOf(ResourceItem(setOf(), "composeResources/telmeto.resources/drawable/ic_crop.png", -1, -1)),
                )

            else ->
                DrawableResource(
                    "drawable:apple_logo_square_white",
                    setOf(ResourceItem(setOf(), "composeResources/telmeto.resources/drawable/apple_logo_square_white.png", -1, -1)),
                )
        }
}
