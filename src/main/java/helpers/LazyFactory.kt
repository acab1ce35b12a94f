/*
 * Gathers unrelated helpers for an Android app built on Compose: view and icon tweaks made through
 * reflection or drawable state, text-layout queries for selection gestures, number and duration
 * conversions, and conversions between remote and local user profiles. It also covers routing from
 * screen arguments, image-loader assembly, and video and preview composables. The instance methods
 * originX, originY and visibility share companion flags, so a failed platform call or field lookup
 * switches every later call to its fallback path. readAllBytes fills a deque of growing chunks and
 * hands it to concatChunks to join. ResourceVideo and UrlVideo build an ExoPlayer and pass it to
 * VideoPlayer, which releases it and wires its view through setupPlayerView, while getSpanRange
 * builds on getRangeInRect.
 */
package helpers

import accessibility.ViewFields
import telmeto.userprofile.UserProfileLocal
import telmeto.userprofile.UserProfileRemote
import ads.AdErrorType
import ads.AdLoadError
import auth.LoginType
import bundles.Quadruple
import bundles.SharedBundle
import catalog.Wallpaper
import compat.WindowCompatImpl
import components.ComponentRegistry
import crop.CropSettings
import dialogs.DialogTrigger
import display.StaticWallpaperSize
import effects.ImageEffect
import errors.AppUpdateRequiredError
import errors.CustomError
import errors.DownloadFailedError
import errors.ErrorType
import errors.NetworkError
import errors.PermissionSystemMediaDeniedAndroidError
import errors.PermissionSystemMediaDeniedIosError
import errors.PurchaseError
import errors.RemoteDataFetchError
import errors.RewardAdError
import errors.SignInError
import errors.SubscriptionExpiredError
import errors.TemplateError
import errors.UserProfileError
import flowadapters.FlowAdapters
import flowstate.FlowState
import imagecontent.StillImageRenderer
import imageloading.ImageLoader
import imageloading.ImageLoaderBuilder
import imagepreview.ImagePreviewToolbar
import interceptor.InterceptorChain
import logging.ImageLogger
import loginparsing.LoginTypes
import navigation.AccountRoute
import navigation.AccountScreenArgument
import navigation.ArtistRoute
import navigation.ArtistScreenArgument
import navigation.ArtistsRoute
import navigation.ArtistsScreenArgument
import navigation.BannerExportRoute
import navigation.BannerExportScreenArgument
import navigation.CollectionRoute
import navigation.CollectionScreenArgument
import navigation.ConfigUpdateRoute
import navigation.ConfigUpdateScreenArgument
import navigation.ConnectionsRoute
import navigation.ConnectionsScreenArgument
import navigation.DataConsentRoute
import navigation.DataConsentScreenArgument
import navigation.DebugSettingsRoute
import navigation.DebugSettingsScreenArgument
import navigation.ErrorAppUpdateRequiredRoute
import navigation.ErrorCustomRoute
import navigation.ErrorDownloadFailedRoute
import navigation.ErrorNetworkRoute
import navigation.ErrorPermissionSystemMediaDeniedAndroidRoute
import navigation.ErrorPermissionSystemMediaDeniedIosRoute
import navigation.ErrorPurchaseRoute
import navigation.ErrorRemoteDataFetchRoute
import navigation.ErrorRewardAdRoute
import navigation.ErrorScreenArgument
import navigation.ErrorSignInRoute
import navigation.ErrorSubscriptionExpiredRoute
import navigation.ErrorTemplateRoute
import navigation.ErrorUserProfileRoute
import navigation.ExploreRoute
import navigation.ExploreScreenArgument
import navigation.FirstRunRoute
import navigation.FirstRunScreenArgument
import app.navigation.FolderRoute
import navigation.FolderScreenArgument
import app.navigation.HomeOnboardingRoute
import navigation.HomeOnboardingScreenArgument
import app.navigation.HomeRoute
import navigation.HomeScreenArgument
import app.navigation.IndexRoute
import navigation.IndexScreenArgument
import app.navigation.ManageSubscriptionScreenArgument
import app.navigation.OssLicensesRoute
import navigation.OssLicensesScreenArgument
import app.navigation.PaywallRoute
import navigation.PaywallScreenArgument
import app.navigation.ProfileRoute
import navigation.ProfileScreenArgument
import app.navigation.RewardAdInternalRoute
import navigation.RewardAdInternalScreenArgument
import navigation.ScreenArgument
import navigation.ScreenRoute
import app.navigation.SearchResultsRoute
import navigation.SearchResultsScreenArgument
import app.navigation.SearchRoute
import navigation.SearchScreenArgument
import navigation.SettingsRoute
import navigation.SettingsScreenArgument
import app.navigation.ShowcaseAdsRoute
import navigation.ShowcaseAdsScreenArgument
import app.navigation.ShowcaseIosNativeFeedRoute
import navigation.ShowcaseIosNativeFeedScreenArgument
import app.navigation.ShowcaseTypefaceIosRoute
import navigation.ShowcaseTypefaceIosScreenArgument
import app.navigation.ShowcaseTypefaceRoute
import navigation.ShowcaseTypefaceScreenArgument
import app.navigation.SignUpRoute
import navigation.SignUpScreenArgument
import navigation.WallpaperRoute
import navigation.WallpaperScreenArgument
import options.FlaggedTriple
import placeholder.PlaceholderStyle
import playback.PlaybackCallbacks
import previews.ImagePreview
import previews.VideoPreview
import previews.WallpaperPreview
import producers.ContextFlow
import rendering.WallpaperRenderer
import selection.SelectionItem
import state.ValueHolder
import toolbar.rememberPreviewScaffoldState
import transition.ViewUtilsApi29
import tree.TreeNode
import video.ImageVideoState
import video.PlaybackListener
import video.StillImage
import videopreview.VideoPreviewToolbar

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.ImageView

import androidx.compose.foundation.BorderModifierNodeElement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.text.MultiParagraph
import androidx.compose.ui.text.TextGranularity
import androidx.compose.ui.text.TextInclusionStrategy
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.ViewModel
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView

import app.ads.AdError
import com.google.android.material.internal.CheckableImageButton
import com.google.android.material.textfield.TextInputLayout

import io.ktor.http.URLBuilder
import io.ktor.http.Url
import io.ktor.http.takeFrom

import kotlin.coroutines.CoroutineContext
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.fqNameSafe
import kotlin.reflect.jvm.internal.impl.resolve.isInlineClass
import kotlin.reflect.jvm.internal.impl.resolve.isInlineClassType
import kotlin.reflect.jvm.internal.impl.resolve.isValueClass
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.typeUtil.representativeUpperBound
import kotlin.time.DurationUnit
import kotlin.time.toTimeUnit

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder

import me.onebone.toolbar.CollapsingToolbarScaffold
import me.onebone.toolbar.CollapsingToolbarScaffoldState
import me.onebone.toolbar.CollapsingToolbarScope
import me.onebone.toolbar.ScrollStrategy

import java.io.InputStream
import java.lang.reflect.Field
import java.util.ArrayDeque
import java.util.Arrays
import java.util.LinkedHashSet

abstract class LazyFactory {
    /**
     * Reads the transition alpha through the API 29 call while sAlphaSupported holds. The first
     * NoSuchMethodError clears that shared flag, so this and every later call, including originY
     * on any instance, fall back to the plain view alpha.
     */
    fun originX(view: View): Float {
        if (sAlphaSupported) {
            try {
                return ViewUtilsApi29.getTransitionAlpha(view)
            } catch (e: NoSuchMethodError) {
                sAlphaSupported = false
            }
        }
        return view.alpha
    }

    abstract fun describe(i: String)

    /**
     * Writes the alpha the same way originX reads it: the transition alpha first, and the plain
     * alpha once the shared flag has been cleared. The early return keeps the plain setter from
     * also running after a successful transition-alpha write.
     */
    fun originY(view: View, alpha: Float) {
        if (sAlphaSupported) {
            try {
                ViewUtilsApi29.setTransitionAlpha(view, alpha)
                return
            } catch (e: NoSuchMethodError) {
                sAlphaSupported = false
            }
        }
        view.alpha = alpha
    }

    /**
     * Overwrites the visibility bits in the view's private flags field by reflection, bypassing
     * the public setter. The field lookup runs once, because sViewFlagsFieldFetched is set even
     * when the field is missing, so a failed lookup is never retried and the method then does
     * nothing. An IllegalAccessException on the read or the write is swallowed and leaves the view
     * unchanged.
     */
    fun visibility(view: View, visibility: Int) {
        if (!sViewFlagsFieldFetched) {
            try {
                val flagsField = View::class.java.getDeclaredField("mViewFlags")
                sViewFlagsField = flagsField
                flagsField.setAccessible(true)
            } catch (e: NoSuchFieldException) {
                Log.i("ViewUtilsApi19", "fetchViewFlagsField: ")
            }
            sViewFlagsFieldFetched = true
        }
        val field = sViewFlagsField
        if (field != null) {
            try {
                val fieldVisibility = field.getInt(view)
                // Replace only the visibility bits of the view's internal flags.
                field.setInt(view, visibility or (fieldVisibility and 0xc.inv()))
            } catch (ignored: IllegalAccessException) {
            }
        }
    }

    /**
     * Accepts every item; no input makes this return false.
     */
    fun start(item: SelectionItem): Boolean {
        return true
    }

    /**
     * These flags and the cached field are shared by all instances, so one failure moves every
     * later caller onto the fallback path.
     */
    companion object {
        @JvmField
        var sAlphaSupported: Boolean = true
        @JvmField
        var sViewFlagsField: Field? = null
        @JvmField
        var sViewFlagsFieldFetched: Boolean = false
        @JvmField
        var sharedBundle: SharedBundle? = null

        /**
         * Upper bound on the bytes readAllBytes gathers; it also shortens the last chunk through
         * MAX_BUFFER_SIZE - totalLen.
         */
        private const val MAX_BUFFER_SIZE = Int.MAX_VALUE - 8

        /**
         * Walks the trees depth first and adds each node before its children, so the set's
         * insertion order is a pre-order listing. A node met twice keeps its first position in the
         * set, but its children are still walked again.
         */
        @JvmStatic
        fun collectDescendants(list: List<TreeNode>, set: LinkedHashSet<TreeNode>) {
            for (e in list) {
                set.add(e)
                collectDescendants(e.children, set)
            }
        }

        /**
         * Returns the line that getLineForVerticalPosition picks for offset.y only when the point
         * lies within that line's top and bottom and within the paragraph's width, each widened by
         * the handwriting line margin. A null configuration gives a margin of 0. For example, with
         * a margin of 4, a point 3 pixels above the line top still selects the line, while a point
         * 5 pixels above yields -1, as does any x below -4.
         */
        @JvmStatic
        fun findItemAtOffset(paragraph: MultiParagraph, offset: Offset, viewConfiguration: ViewConfiguration?): Int {
            val threshold: Float = if (viewConfiguration != null) viewConfiguration.handwritingGestureLineMargin else 0.0f
            val line = paragraph.getLineForVerticalPosition(offset.y)
            if (!(offset.y < paragraph.getLineTop(line) - threshold) && !(offset.y > paragraph.getLineBottom(line) + threshold)
                && !(offset.x < -threshold) && !(offset.x > paragraph.width + threshold)
            ) {
                return line
            }
            return -1
        }

        /**
         * Maps a screen-space rectangle to the text it covers at the given granularity, counting a
         * unit as inside when its center falls in the rectangle. Until both a layout result and
         * layout coordinates exist, the result is TextRange.Zero.
         */
        @JvmStatic
        fun getRangeInRect(state: LegacyTextFieldState, rect: Rect, granularity: TextGranularity): TextRange {
            val multiParagraph = state.layoutResult?.value?.multiParagraph
            val coordinates = state.layoutCoordinates
            val strategy = TextInclusionStrategy.ContainsCenter
            return if (multiParagraph != null && coordinates != null) {
                // For an untransformed layout, screenToLocal of the screen origin is the negated
                // screen position of the field. Translating by it moves the rectangle from screen
                // space into the field's local space, where the paragraph geometry lives.
                multiParagraph.getRangeForRect(rect.translate(coordinates.screenToLocal(Offset.Zero)), granularity, strategy)
            } else {
                TextRange.Zero
            }
        }

        /**
         * Picks the route for a screen argument by its runtime type, and routes error arguments by
         * the error they carry. Both ManageSubscriptionScreenArgument and PaywallScreenArgument
         * lead to PaywallRoute. An argument type not listed throws IllegalStateException rather
         * than falling back to a default route.
         */
        @JvmStatic
        fun getScreenRouteType(argument: ScreenArgument): ScreenRoute {
            return when (argument) {
                is AccountScreenArgument -> AccountRoute
                is ArtistScreenArgument -> ArtistRoute
                is ArtistsScreenArgument -> ArtistsRoute
                is BannerExportScreenArgument -> BannerExportRoute
                is CollectionScreenArgument -> CollectionRoute
                is ConfigUpdateScreenArgument -> ConfigUpdateRoute
                is ConnectionsScreenArgument -> ConnectionsRoute
                is DataConsentScreenArgument -> DataConsentRoute
                is DebugSettingsScreenArgument -> DebugSettingsRoute
                is ErrorScreenArgument -> when (val error: ErrorType = argument.error) {
                    // Bare names in this inner when are matched by equality with that value, while
                    // the is branches match any instance of the type.
                    AppUpdateRequiredError -> ErrorAppUpdateRequiredRoute
                    DownloadFailedError -> ErrorDownloadFailedRoute
                    is NetworkError -> ErrorNetworkRoute
                    is PermissionSystemMediaDeniedAndroidError -> ErrorPermissionSystemMediaDeniedAndroidRoute
                    PermissionSystemMediaDeniedIosError -> ErrorPermissionSystemMediaDeniedIosRoute
                    PurchaseError -> ErrorPurchaseRoute
                    is RemoteDataFetchError -> ErrorRemoteDataFetchRoute
                    RewardAdError -> ErrorRewardAdRoute
                    is SignInError -> ErrorSignInRoute
                    is SubscriptionExpiredError -> ErrorSubscriptionExpiredRoute
                    TemplateError -> ErrorTemplateRoute
                    UserProfileError -> ErrorUserProfileRoute
                    is CustomError -> ErrorCustomRoute
                }
                is ExploreScreenArgument -> ExploreRoute
                is FirstRunScreenArgument -> FirstRunRoute
                is FolderScreenArgument -> FolderRoute
                is HomeScreenArgument -> HomeRoute
                is HomeOnboardingScreenArgument -> HomeOnboardingRoute
                is IndexScreenArgument -> IndexRoute
                is ManageSubscriptionScreenArgument -> PaywallRoute
                is OssLicensesScreenArgument -> OssLicensesRoute
                is PaywallScreenArgument -> PaywallRoute
                is ProfileScreenArgument -> ProfileRoute
                is RewardAdInternalScreenArgument -> RewardAdInternalRoute
                is SearchScreenArgument -> SearchRoute
                is SearchResultsScreenArgument -> SearchResultsRoute
                is SettingsScreenArgument -> SettingsRoute
                is ShowcaseAdsScreenArgument -> ShowcaseAdsRoute
                is ShowcaseIosNativeFeedScreenArgument -> ShowcaseIosNativeFeedRoute
                is ShowcaseTypefaceScreenArgument -> ShowcaseTypefaceRoute
                is ShowcaseTypefaceIosScreenArgument -> ShowcaseTypefaceIosRoute
                is SignUpScreenArgument -> SignUpRoute
                is WallpaperScreenArgument -> WallpaperRoute
                else -> {
                    throw IllegalStateException("Unknown ScreenArgument type: $argument")
                }
            }
        }

        /**
         * True when the holder's state currently holds any non-null value.
         */
        @JvmStatic
        fun hasValue(holder: ValueHolder): Boolean {
            return holder.state.value != null
        }

        /**
         * Builds a cache key from the wallpaper id and the size key, so each size of one wallpaper
         * gets its own entry; an id of 42 with a size key of large gives img_42_large.
         */
        @JvmStatic
        fun buildImageCacheKey(wallpaper: Wallpaper, staticWallpaperSize: StaticWallpaperSize): String {
            return "img_${wallpaper.id}_${staticWallpaperSize.key}"
        }

        /**
         * Writing Unit again notifies readers only when the state uses a policy that treats equal
         * values as changes, such as the one from createTrigger. With the default structural
         * policy this write changes nothing.
         */
        @JvmStatic
        fun resetValue(state: MutableState<Unit>) {
            state.value = Unit
        }

        /**
         * True for the seven Unicode punctuation categories: dash, open, close, initial quote,
         * final quote, connector and other punctuation. Symbols such as currency or math signs
         * fail this test.
         */
        @JvmStatic
        fun isPunctuationCodePoint(cp: Int): Boolean {
            val tp = Character.getType(cp)
            return tp == Character.DASH_PUNCTUATION.toInt()
                    || tp == Character.START_PUNCTUATION.toInt()
                    || tp == Character.END_PUNCTUATION.toInt()
                    || tp == Character.INITIAL_QUOTE_PUNCTUATION.toInt()
                    || tp == Character.FINAL_QUOTE_PUNCTUATION.toInt()
                    || tp == Character.CONNECTOR_PUNCTUATION.toInt()
                    || tp == Character.OTHER_PUNCTUATION.toInt()
        }

        /**
         * Character.isWhitespace treats the no-break space as non-whitespace, so U+00A0 is added
         * explicitly. The other non-breaking spaces, U+2007 and U+202F, stay excluded.
         */
        @JvmStatic
        fun isWhitespaceOrNbsp(cp: Int): Boolean {
            return Character.isWhitespace(cp) || cp == '\u00a0'.code
        }

        /**
         * Whether the code point is whitespace (including the no-break space) other than
         * a line separator, a paragraph separator or a newline.
         */
        @JvmStatic
        fun isLineBreakSpace(cp: Int): Boolean {
            // Example: a tab or U+00A0 returns true, while '\n', U+2028 and U+2029 return false. A
            // carriage return passes, since '\n' is the only control character excluded.
            if (isWhitespaceOrNbsp(cp)) {
                val tp = Character.getType(cp)
                if (tp != Character.LINE_SEPARATOR.toInt() && tp != Character.PARAGRAPH_SEPARATOR.toInt() && cp != '\n'.code) {
                    return true
                }
            }
            return false
        }

        /**
         * Wraps the block in a ContextFlow bound to the given coroutine context with the default
         * start mode, then adapts it to a FlowState through FlowAdapters.wrap.
         */
        @JvmStatic
        fun provideFlowState(context: CoroutineContext, block: Function2<Any?, Any?, Any?>): FlowState {
            val start = CoroutineStart.DEFAULT
            return FlowAdapters.wrap(ContextFlow(context, start, block))
        }

        /**
         * Tints the icon with the color its state list gives for the layout's drawable state
         * followed by the icon's own, so the layout's states drive the icon color. Nothing happens
         * when the button has no drawable or the list is not stateful.
         */
        @JvmStatic
        fun applyIconTint(
            textInputLayout: TextInputLayout,
            iconButton: CheckableImageButton,
            iconColorStateList: ColorStateList?
        ) {
            val icon: Drawable? = iconButton.getDrawable()
            if (iconButton.getDrawable() != null && iconColorStateList != null && iconColorStateList.isStateful()) {
                val layoutState: IntArray = textInputLayout.getDrawableState()
                val iconState: IntArray = iconButton.getDrawableState()
                val index = layoutState.size
                // The merged array holds the layout states first and the icon states after them;
                // with 3 layout states and 2 icon states it has 5 entries, with the icon's at
                // indices 3 and 4.
                val mergedState: IntArray = Arrays.copyOf(layoutState, layoutState.size + iconState.size)
                System.arraycopy(iconState, 0, mergedState, index, iconState.size)
                // The list's default color is used when no entry matches the merged state.
                val iconColor: Int = iconColorStateList.getColorForState(
                    mergedState,
                    iconColorStateList.getDefaultColor()
                )
                // mutate gives this icon its own state, so the tint does not reach other drawables
                // built from the same resource. The tint is a single color, so it no longer
                // follows state changes until this method runs again.
                val wrappedIcon: Drawable = icon!!.mutate()
                wrappedIcon.setTintList(ColorStateList.valueOf(iconColor))
                iconButton.setImageDrawable(wrappedIcon)
            }
        }

        /**
         * Answers true for an inline value class other than Result, or for any class type the
         * resolver reports as an inline class type. Every other type answers false, except a type
         * parameter, which answers as its representative upper bound does, recursively.
         */
        @JvmStatic
        fun requiresBoxing(type: KotlinType): Boolean {
            val descriptor = type.constructor.declarationDescriptor
            if (descriptor == null || (!descriptor.isValueClass() || !descriptor.isInlineClass()
                        || (descriptor as ClassDescriptor).fqNameSafe == StandardNames.RESULT_FQ_NAME) && !type.isInlineClassType()
            ) {
                // A type parameter needs boxing when its upper bound does.
                val typeParameter = type.constructor.declarationDescriptor as? TypeParameterDescriptor
                if (typeParameter == null || !requiresBoxing(typeParameter.representativeUpperBound)) {
                    return false
                }
            }
            return true
        }

        /**
         * Rounds half up through Math.round, so 2.5 gives 3 and -2.5 gives -2. Values beyond the
         * Int range are clamped to Int.MAX_VALUE or Int.MIN_VALUE before toInt could wrap the long
         * result. NaN is rejected with IllegalArgumentException.
         */
        @JvmStatic
        fun roundToInt(d: Double): Int {
            require(!d.isNaN()) { "Cannot round NaN value." }
            if (d > Int.MAX_VALUE.toDouble()) {
                return Int.MAX_VALUE
            }
            return if (d < Int.MIN_VALUE.toDouble()) {
                Int.MIN_VALUE
            } else {
                Math.round(d).toInt()
            }
        }

        /**
         * Math.round on a float already yields an Int and saturates at the Int range, so only NaN
         * needs the explicit check; without it, NaN would round to 0.
         */
        @JvmStatic
        fun roundFloatToInt(f: Float): Int {
            require(!f.isNaN()) { "Cannot round NaN value." }
            return Math.round(f)
        }

        /**
         * Uses the same NaN guard as the other rounding helpers; values past the Long range
         * saturate inside Math.round.
         */
        @JvmStatic
        fun roundToLong(d: Double): Long {
            require(!d.isNaN()) { "Cannot round NaN value." }
            return Math.round(d)
        }

        /**
         * Passes z to the decor-fits-system-windows setters on API 30 and later. Below API 30 it
         * edits the decor view's system UI flags instead: z true clears the three layout bits, z
         * false sets them, and every other bit is kept.
         */
        @JvmStatic
        fun setLightStatusBar(window: Window, z: Boolean) {
            val sdkInt = Build.VERSION.SDK_INT
            if (sdkInt >= 35) {
                WindowCompatImpl.setDecorFitsSystemWindowsApi35(window, z)
            } else if (sdkInt >= 30) {
                WindowCompatImpl.setDecorFitsSystemWindowsApi30(window, z)
            } else {
                // Older releases toggle the stable, hide-navigation and fullscreen layout flags.
                val decorView: View = window.getDecorView()
                val systemUiVisibility: Int = decorView.getSystemUiVisibility()
                decorView.setSystemUiVisibility(if (z) systemUiVisibility and 1792.inv() else 1792 or systemUiVisibility)
            }
        }

        /**
         * Derives the button's interaction flags from its listeners. It becomes focusable and
         * important for accessibility when it has a click listener or the given long-click
         * listener is non-null, and clickable and pressable only with a click listener. The
         * listener is only tested for null; this method does not attach it.
         */
        @JvmStatic
        fun updateIconClickability(button: CheckableImageButton, listener: View.OnLongClickListener?) {
            val accessibilityDelegateField: Field? = ViewFields.accessibilityDelegate
            val hasOnClickListeners = button.hasOnClickListeners()
            val hasOnLongClickListener = listener != null
            val focusable = hasOnClickListeners || hasOnLongClickListener
            button.setFocusable(focusable)
            button.setClickable(hasOnClickListeners)
            button.setPressable(hasOnClickListeners)
            button.setLongClickable(hasOnLongClickListener)
            button.setImportantForAccessibility(
                if (focusable) View.IMPORTANT_FOR_ACCESSIBILITY_YES else View.IMPORTANT_FOR_ACCESSIBILITY_NO
            )
        }

        /**
         * Subtracts the inset once from each dimension, not from both sides, and floors the result
         * at zero: 100 by 40 with an inset of 50 gives 50 by 0.
         */
        @JvmStatic
        fun deflateSize(size: Size, inset: Float): Size {
            return Size(
                Math.max(0f, size.width - inset),
                Math.max(0f, size.height - inset)
            )
        }

        /**
         * Reads the stream to its end into chunks that grow in size, then joins them with
         * concatChunks. The stream is not closed here.
         */
        @JvmStatic
        fun readAllBytes(input: InputStream): ByteArray {
            val chunks: ArrayDeque<ByteArray> = ArrayDeque<ByteArray>(20)
            var totalLen = 0
            var bufSize: Int = DEFAULT_BUFFER_SIZE
            run {
                // With totalLen still 0 this block always lands on 128: highestOneBit(0) is 0, max
                // lifts the result to 128, and 128 stays under DEFAULT_BUFFER_SIZE of 8192.
                val cap: Int = Integer.highestOneBit(totalLen) * 2
                bufSize = Math.max(128, cap)
                bufSize = Math.min(DEFAULT_BUFFER_SIZE, bufSize)
            }
            while (totalLen < MAX_BUFFER_SIZE) {
                // The last chunk is shortened so that the total can never pass MAX_BUFFER_SIZE.
                val bufLen = Math.min(bufSize, MAX_BUFFER_SIZE - totalLen)
                val data = ByteArray(bufLen)
                chunks.add(data)
                var nRead = 0
                while (nRead < bufLen) {
                    // read may return fewer bytes than asked, so the inner loop keeps filling the
                    // same chunk until it is full or the stream ends. An end of stream returns at
                    // once with the bytes counted so far and leaves the rest of the last chunk
                    // unused.
                    val r: Int = input.read(data, nRead, bufLen - nRead)
                    if (r == -1) {
                        return concatChunks(chunks, totalLen)
                    }
                    nRead += r
                    totalLen += r
                }
                // Grow the next chunk, saturating at the Int range.
                val grown: Long = bufSize.toLong() * (if (bufSize < 4096) 4 else 2)
                bufSize = if (grown > Int.MAX_VALUE) {
                    Int.MAX_VALUE
                } else if (grown < Int.MIN_VALUE) {
                    Int.MIN_VALUE
                } else {
                    grown.toInt()
                }
            }
            // The limit was reached; any further byte means the input does not fit.
            if (input.read() != -1) {
                throw OutOfMemoryError("input is too large to fit in a byte array")
            }
            // Every chunk is full at this point, so exactly MAX_BUFFER_SIZE bytes are joined.
            return concatChunks(chunks, MAX_BUFFER_SIZE)
        }

        /**
         * Converts a remote profile to the local form. It returns null when the user id, any of
         * the three epochs or the login type is missing, or when LoginTypes.fromValue does not
         * recognise the login type string. Missing lists and maps become empty and missing
         * booleans become false, while email, isAnonymous, deviceInfo and currency are passed
         * through unchanged.
         */
        @JvmStatic
        fun toLocal(remote: UserProfileRemote): UserProfileLocal? {
            val userId = remote.userId
            if (userId != null && remote.epochCreated != null && remote.epochLastUpdated != null
                && remote.epochLastSeen != null && remote.loginType != null
            ) {
                val loginType = remote.loginType
                if ((if (loginType != null) LoginTypes.fromValue(loginType) else null) != null) {
                    val loginType1 = remote.loginType
                    val parsedLoginType: LoginType? = if (loginType1 != null) LoginTypes.fromValue(loginType1) else null
                    return UserProfileLocal(
                        remote.userId!!,
                        remote.email,
                        remote.isAnonymous,
                        remote.epochCreated!!,
                        remote.epochLastUpdated!!,
                        remote.epochLastSeen!!,
                        parsedLoginType!!,
                        remote.favoriteIds ?: emptyList(),
                        remote.currentWallpaperIds ?: emptyMap(),
                        remote.followingIds ?: emptyList(),
                        remote.purchaseRecords ?: emptyList(),
                        remote.deviceInfo,
                        remote.languages ?: emptyList(),
                        remote.timezones ?: emptyList(),
                        remote.locations ?: emptyList(),
                        remote.currency,
                        remote.newsletter ?: false,
                        remote.flags ?: emptyList(),
                        remote.wallpaperDownloadEvents ?: emptyList(),
                        remote.receiveNotifications ?: false,
                        remote.accountDeleted ?: false
                    )
                }
            }
            return null
        }

        /**
         * Builds the remote form field by field. The login type, stored as its value, is the only
         * field translated, so it is the one field toLocal must parse back.
         */
        @JvmStatic
        fun toRemote(local: UserProfileLocal): UserProfileRemote {
            return UserProfileRemote(
                userId = local.userId,
                email = local.email,
                isAnonymous = local.isAnonymous,
                epochCreated = local.epochCreated,
                epochLastUpdated = local.epochLastUpdated,
                epochLastSeen = local.epochLastSeen,
                loginType = local.loginType.value,
                favoriteIds = local.favoriteIds,
                currentWallpaperIds = local.currentWallpaperIds,
                followingIds = local.followingIds,
                purchaseRecords = local.purchaseRecords,
                deviceInfo = local.deviceInfo,
                languages = local.languages,
                timezones = local.timezones,
                locations = local.locations,
                currency = local.currency,
                newsletter = local.newsletter,
                flags = local.flags,
                wallpaperDownloadEvents = local.wallpaperDownloadEvents,
                receiveNotifications = local.receiveNotifications,
                accountDeleted = local.accountDeleted
            )
        }

        /**
         * Chooses the toolbar by preview kind: image previews get ImagePreviewToolbar, video
         * previews get VideoPreviewToolbar, and any other preview draws no toolbar.
         */
        @Composable
        @JvmStatic
        fun PreviewToolbar(
            scope: CollapsingToolbarScope,
            render: WallpaperRenderer,
            preview: WallpaperPreview,
            state: CollapsingToolbarScaffoldState
        ) {
            when (preview) {
                is ImagePreview -> ImagePreviewToolbar(scope, render, preview, state)
                is VideoPreview -> VideoPreviewToolbar(scope, render, preview, state)
            }
        }

        /**
         * Gives the node's bounds in screen coordinates by mapping its top-left and bottom-right
         * corners. Under rotation only those two corners are mapped, so the result need not
         * enclose the whole node.
         */
        @JvmStatic
        fun getRectFromBounds(coordinates: LayoutCoordinates): Rect {
            val bounds = Rect(0f, 0f, coordinates.size.width.toFloat(), coordinates.size.height.toFloat())
            val topLeft = coordinates.localToScreen(Offset(bounds.left, bounds.top))
            val bottomRight = coordinates.localToScreen(Offset(bounds.right, bounds.bottom))
            return Rect(topLeft.x, topLeft.y, bottomRight.x, bottomRight.y)
        }

        /**
         * Lays out a collapsing toolbar with an empty body. The scaffold state is remembered with
         * the preview's expanded and collapsed heights and is handed to the toolbar, so both work
         * from the same state.
         */
        @Composable
        @JvmStatic
        fun PreviewScaffold(render: WallpaperRenderer, modifier: Modifier, preview: WallpaperPreview) {
            val scaffoldState = rememberPreviewScaffoldState(
                preview.toolbarSize.expandedHeight,
                preview.toolbarSize.collapsedHeight
            )
            val expanded = preview.isExpanded
            // Keyed on the expanded flag, the effect restarts each time the flag flips and drives
            // the toolbar to the matching end; the first composition also runs it once with the
            // starting value.
            LaunchedEffect(expanded) {
                if (expanded) {
                    scaffoldState.toolbarState.expand()
                } else {
                    scaffoldState.toolbarState.collapse()
                }
            }
            // ExitUntilCollapsed lets scrolling shrink the toolbar to its collapsed height before
            // the body scrolls.
            val scrollStrategy = ScrollStrategy.ExitUntilCollapsed
            CollapsingToolbarScaffold(
                modifier.fillMaxSize(),
                scaffoldState,
                scrollStrategy,
                false,
                null,
                toolbar = { PreviewToolbar(this, render, preview, scaffoldState) },
                body = { }
            )
        }

        /**
         * Runs the given configuration on a fresh builder, then unpacks the builder's bundles into
         * an interceptor chain and a component registry and packages them with the fetchers and
         * cache settings. Requests run on Dispatchers.IO. Each cast throws ClassCastException if
         * the builder's slot holds another type.
         */
        @JvmStatic
        fun buildImageLoader(k: (ImageLoaderBuilder) -> Unit): ImageLoader {
            val defaultDispatcher = Dispatchers.Default
            val requestCoroutineContext = Dispatchers.IO
            val builder = ImageLoaderBuilder()
            k(builder)
            val fetchers = builder.fetchers
            val cacheSettings = builder.cacheSettingsBuilder.build()
            val interceptorOptions: FlaggedTriple = builder.interceptorOptions
            @Suppress("UNCHECKED_CAST")
            val interceptorList = interceptorOptions.first as ArrayList<Any?>
            @Suppress("UNCHECKED_CAST")
            val defaultMemoryCacheInterceptorList = interceptorOptions.second as LinkedHashSet<Any?>
            val logger = interceptorOptions.third as ImageLogger
            val enabled = interceptorOptions.flag
            val interceptors = InterceptorChain(enabled, interceptorList, defaultMemoryCacheInterceptorList, logger)
            val componentLists: Quadruple = builder.components
            val third = componentLists.third as List<*>
            val first = componentLists.first as List<*>
            val second = componentLists.second as List<*>
            val fourth = componentLists.fourth as List<*>
            val registry = ComponentRegistry(first, second, third, fourth)
            val config = Quadruple(fetchers, cacheSettings, registry, interceptors)
            return ImageLoader(requestCoroutineContext, config)
        }

        /**
         * Plays a raw resource by turning its id into an android.resource URI for this package.
         * The player is built and prepared when this call first enters composition, and
         * VideoPlayer releases it when it leaves.
         */
        @Composable
        @JvmStatic
        fun ResourceVideo(resId: Int, imageVideoState: ImageVideoState, modifier: Modifier) {
            val context = LocalContext.current
            val resourceId = "android.resource://" + context.packageName + "/" + resId
            val player: ExoPlayer = remember {
                val exoPlayer = ExoPlayer.Builder(context).build()
                exoPlayer.setMediaItem(MediaItem.fromUri(Uri.parse(resourceId)))
                exoPlayer.prepare()
                exoPlayer
            }
            VideoPlayer(player, imageVideoState, modifier, resourceId)
        }

        /**
         * Hosts a PlayerView for the player and keeps it in step with imageVideoState, so playback
         * starts only once the player is reported ready and isPlaying is true. The player is
         * released when this leaves composition or a different player is passed.
         */
        @Composable
        @JvmStatic
        fun VideoPlayer(player: ExoPlayer, imageVideoState: ImageVideoState, modifier: Modifier, resourceId: String) {
            // Starting at -1, which no player state uses, makes the first report always go out;
            // after that, repeated reports of the same state are dropped.
            val lastPlaybackState = remember { mutableIntStateOf(-1) }
            DisposableEffect(player) {
                onDispose { player.release() }
            }
            val callbacks: PlaybackCallbacks = imageVideoState.callbacks
            val onPlaybackChanged: () -> Unit = remember(player, callbacks) {
                {
                    if (lastPlaybackState.intValue != player.playbackState) {
                        lastPlaybackState.intValue = player.playbackState
                        callbacks.onPlaybackStateChanged(player.playbackState)
                    }
                }
            }
            val isReady = remember { mutableStateOf(false) }
            val onReadyChanged: (Boolean) -> Unit = remember { { ready: Boolean -> isReady.value = ready } }
            val ready = isReady.value
            val isPlaying = imageVideoState.isPlaying
            // Runs again whenever readiness or isPlaying changes. Before the player is ready the
            // request is held back, and the playWhenReady false set in setupPlayerView stays in
            // force.
            LaunchedEffect(ready, isPlaying) {
                if (isReady.value) {
                    player.playWhenReady = isPlaying
                }
            }
            // Reports the player's current state once for each player passed in.
            LaunchedEffect(player) {
                onPlaybackChanged()
            }
            // The factory runs only when AndroidView creates its view, and it wires that view to
            // the player through setupPlayerView.
            val factory: (Context) -> View = remember(player, callbacks, imageVideoState, onPlaybackChanged, resourceId) {
                { viewContext: Context ->
                    val playerView = PlayerView(viewContext)
                    setupPlayerView(playerView, player, callbacks, imageVideoState, onReadyChanged, onPlaybackChanged)
                    playerView
                }
            }
            AndroidView(factory = factory, modifier = modifier)
        }

        /**
         * A new player is made whenever the URL changes. key(url) gives VideoPlayer a fresh slot
         * for each URL, so its remembered state starts over and the old slot's dispose effect
         * releases the previous URL's player.
         */
        @Composable
        @JvmStatic
        fun UrlVideo(url: String, imageVideoState: ImageVideoState, modifier: Modifier) {
            val context = LocalContext.current
            val player: ExoPlayer = remember(url) {
                val exoPlayer = ExoPlayer.Builder(context).build()
                exoPlayer.setMediaItem(MediaItem.fromUri(url))
                exoPlayer.prepare()
                exoPlayer
            }
            key(url) { VideoPlayer(player, imageVideoState, modifier, url) }
        }

        /**
         * Forwards to StillImageRenderer in that renderer's own argument order, with a fixed 0.0f
         * for the one argument this wrapper does not expose.
         */
        @Composable
        @JvmStatic
        fun StillImageContent(
            modifier: Modifier,
            render: WallpaperRenderer,
            isSelected: Boolean,
            image: StillImage,
            placeholderStyle: PlaceholderStyle,
            cropSettings: CropSettings,
            imageEffect: ImageEffect,
            isVisible: Boolean
        ) {
            StillImageRenderer(render, image, placeholderStyle, imageEffect, isSelected, cropSettings, modifier, 0.0f, isVisible)
        }

        /**
         * Parses the string with Ktor's URLBuilder.takeFrom and builds an immutable Url from the
         * result.
         */
        @JvmStatic
        fun parseUrl(urlString: String): Url {
            val builder = URLBuilder()
            builder.takeFrom(urlString)
            return builder.build()
        }

        /**
         * Returns the smallest range covering the text under both rectangles, whichever comes
         * first. A start range of 5..9 and an end range of 20..24 give 5..24, and swapping the
         * rectangles gives the same result. If either rectangle covers no text, the result is
         * TextRange.Zero.
         */
        @JvmStatic
        fun getSpanRange(state: LegacyTextFieldState, startRect: Rect, endRect: Rect, granularity: TextGranularity): TextRange {
            val startRange = getRangeInRect(state, startRect, granularity)
            if (startRange.collapsed) {
                return TextRange.Zero
            }
            val endRange = getRangeInRect(state, endRect, granularity)
            if (endRange.collapsed) {
                return TextRange.Zero
            }
            val start = startRange.start
            val end = endRange.end
            return TextRange(Math.min(start, endRange.start), Math.max(startRange.end, end))
        }

        /**
         * Reports whether the bidi direction changes at offset. Inside a line it compares the run
         * directions at offset and offset - 1. At a line's start or end it compares the run
         * direction at offset with the paragraph direction. For example, an offset between a
         * left-to-right word and a right-to-left word returns true.
         */
        @JvmStatic
        fun isWordBoundary(layoutResult: TextLayoutResult, offset: Int): Boolean {
            val line = layoutResult.getLineForOffset(offset)
            val lineStart = layoutResult.getLineStart(line)
            val unusedFlags = 7 xor 1
            return if (offset != lineStart && offset != layoutResult.getLineEnd(line, false)) {
                layoutResult.getBidiRunDirection(offset) != layoutResult.getBidiRunDirection(offset - 1)
            } else {
                layoutResult.getParagraphDirection(offset) != layoutResult.getBidiRunDirection(offset)
            }
        }

        /**
         * Fails with IllegalStateException from check when any non-JSON encoder drives the
         * serializer.
         */
        @JvmStatic
        fun requireJsonEncoder(encoder: Encoder) {
            check(encoder is JsonEncoder) {
                ("This serializer can be used only with Json format." + "Expected Encoder to be JsonEncoder, got ${encoder::class}")
            }
        }

        /**
         * Unlike applyIconTint, this always mutates the icon and also handles lists that are not
         * stateful. A stateful list is resolved to one color for the merged layout and icon
         * states; any other list, null included, is applied as it is. A non-null mode is set
         * afterwards, and the drawable is put back only when mutate returned a different instance.
         */
        @JvmStatic
        fun applyIconTintList(
            textInputLayout: TextInputLayout,
            iconButton: CheckableImageButton,
            iconTintList: ColorStateList?,
            iconTintMode: PorterDuff.Mode?
        ) {
            var icon: Drawable? = iconButton.getDrawable()
            if (icon != null) {
                icon = icon.mutate()
                if (iconTintList != null && iconTintList.isStateful()) {
                    val layoutState: IntArray = textInputLayout.getDrawableState()
                    val iconState: IntArray = iconButton.getDrawableState()
                    val index = layoutState.size
                    val mergedState: IntArray = Arrays.copyOf(layoutState, layoutState.size + iconState.size)
                    System.arraycopy(iconState, 0, mergedState, index, iconState.size)
                    icon.setTintList(ColorStateList.valueOf(iconTintList.getColorForState(mergedState, iconTintList.getDefaultColor())))
                } else {
                    icon.setTintList(iconTintList)
                }
                if (iconTintMode != null) {
                    icon.setTintMode(iconTintMode)
                }
            }
            if (iconButton.getDrawable() != icon) {
                iconButton.setImageDrawable(icon)
            }
        }

        /**
         * Maps the ad SDK's numeric error codes onto AdErrorType; codes 4 to 8 and any other value
         * fall to UnknownError. The message and domain are passed through unchanged.
         */
        @JvmStatic
        fun mapAdErrorCode(error: AdError): AdLoadError {
            val code = error.code
            val type = when (code) {
                0 -> AdErrorType.InternalError
                1 -> AdErrorType.InvalidRequest
                2 -> AdErrorType.NetworkError
                3 -> AdErrorType.NoFill
                9 -> AdErrorType.MediationNoFill
                else -> AdErrorType.UnknownError
            }
            val message = error.message
            val domain = error.domain
            return AdLoadError(type, message, domain)
        }

        /**
         * Applies the same guard as requireJsonEncoder. After the check the decoder is smart-cast
         * and returned as a JsonDecoder for JSON-specific reads.
         */
        @JvmStatic
        fun requireJsonDecoder(decoder: Decoder): JsonDecoder {
            check(decoder is JsonDecoder) {
                ("This serializer can be used only with Json format." + "Expected Decoder to be JsonDecoder, got ${decoder::class}")
            }
            return decoder
        }

        /**
         * Appends a border drawn with a solid-color brush after the existing modifier chain.
         */
        @JvmStatic
        fun withBorder(modifier: Modifier, width: Dp, color: Color, shape: Shape): Modifier {
            val brush = SolidColor(color)
            return modifier.then(BorderModifierNodeElement(width, brush, shape))
        }

        /**
         * Throws IllegalArgumentException naming the value: a name of size and a value of -1 give
         * "size (-1) must be >= 0". Zero passes.
         */
        @JvmStatic
        fun requireNonNegative(value: Long, name: String) {
            require(value >= 0) { "$name ($value) must be >= 0" }
        }

        /**
         * Exposes the trigger's visibility stream as Compose state that starts false. A new
         * trigger cancels the old collection and starts a new one, and the state keeps its last
         * value until the new stream emits.
         */
        @Composable
        @JvmStatic
        fun rememberDialogVisibility(trigger: DialogTrigger): MutableState<Boolean> {
            val visible = remember { mutableStateOf(false) }
            LaunchedEffect(trigger) {
                trigger.visibility.collect { visible.value = it }
            }
            return visible
        }

        /**
         * Joins the chunks into one array of totalLen bytes, taking them from the head of the
         * deque, which is consumed in the process. When the first chunk alone is exactly totalLen,
         * it is returned without copying.
         */
        @JvmStatic
        fun concatChunks(deque: ArrayDeque<ByteArray>, totalLen: Int): ByteArray {
            if (deque.isEmpty()) {
                return ByteArray(0)
            }
            val firstChunk: ByteArray = deque.remove()
            return if (firstChunk.size == totalLen) {
                firstChunk
            } else {
                var remaining = totalLen - firstChunk.size
                // For 300 bytes read into chunks of 128 and 512, the first chunk is widened to 300
                // and the first 172 bytes of the second fill positions 128 to 299. With totalLen 0
                // and one unused chunk, the copy is cut to length 0 and an empty array comes back.
                val result: ByteArray =
                    java.util.Arrays.copyOf(firstChunk, totalLen)
                while (remaining > 0) {
                    val chunk: ByteArray = deque.remove()
                    val n: Int = Math.min(remaining, chunk.size)
                    System.arraycopy(chunk, 0, result, totalLen - remaining, n)
                    remaining -= n
                }
                result
            }
        }

        /**
         * Configures a PlayerView and its player with no on-screen controls, zoom scaling that
         * fills the view and crops, playback held until VideoPlayer allows it, and an optional
         * start seek. A null repeat count, or any count other than 0, plays the video once. The
         * final listener receives onReadyChanged and onPlaybackChanged.
         */
        @JvmStatic
        fun setupPlayerView(
            playerView: PlayerView,
            player: ExoPlayer,
            callbacks: PlaybackCallbacks,
            state: ImageVideoState,
            onReadyChanged: (Boolean) -> Unit,
            onPlaybackChanged: () -> Unit
        ) {
            playerView.useController = false
            playerView.player = player
            val repeatCount = state.repeatCount
            // A repeat count of zero loops the video forever.
            player.repeatMode = if (repeatCount != null && repeatCount == 0) Player.REPEAT_MODE_ONE else Player.REPEAT_MODE_OFF
            player.playWhenReady = false
            val startPositionMs = state.startPositionMs
            if (startPositionMs != null) {
                player.seekTo(startPositionMs.toLong())
            }
            playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
            // The boolean passed with the attributes tells ExoPlayer whether to request and handle
            // audio focus for this player.
            if (state.requestAudioFocus) {
                player.setAudioAttributes(AudioAttributes.Builder().setContentType(C.AUDIO_CONTENT_TYPE_MOVIE).build(), true)
            } else {
                player.setAudioAttributes(AudioAttributes.Builder().setContentType(C.AUDIO_CONTENT_TYPE_MOVIE).build(), false)
            }
            player.addListener(PlaybackListener(onReadyChanged, callbacks, player, onPlaybackChanged, state))
        }

        /**
         * neverEqualPolicy makes every write count as a change, so assigning Unit again, as
         * resetValue does, still notifies readers each time.
         */
        @JvmStatic
        fun createTrigger(): MutableState<Unit> {
            return mutableStateOf(Unit, neverEqualPolicy())
        }

        /**
         * Converts a fractional duration by the ratio between the units. When the target unit is
         * finer or the same, TimeUnit gives a whole factor to multiply by: 1.5 seconds becomes 1.5
         * * 1000 milliseconds. When the target is coarser, that factor truncates to 0, so the
         * inverse factor divides instead: 1500.0 milliseconds becomes 1500 / 1000 = 1.5 seconds.
         */
        @JvmStatic
        fun convertDurationDouble(d: Double, sourceUnit: DurationUnit, targetUnit: DurationUnit): Double {
            val targetTimeUnit = targetUnit.toTimeUnit()
            val sourceTimeUnit = sourceUnit.toTimeUnit()
            val tgtConvert = targetTimeUnit.convert(1L, sourceTimeUnit)
            return if (tgtConvert > 0) {
                d * tgtConvert
            } else {
                d / sourceTimeUnit.convert(1L, targetTimeUnit)
            }
        }

        /**
         * TimeUnit.convert truncates toward zero and saturates at the Long limits: 1999
         * milliseconds become 1 second, and a huge count of days becomes Long.MAX_VALUE
         * nanoseconds.
         */
        @JvmStatic
        fun convertDurationLong(l: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long {
            return targetUnit.toTimeUnit().convert(l, sourceUnit.toTimeUnit())
        }

        /**
         * Maps an integer code to a scale type: 0 to 3 give FIT_XY, FIT_START, FIT_CENTER and
         * FIT_END, 5 gives CENTER_CROP, 6 gives CENTER_INSIDE, and 4 or any other value gives
         * CENTER. MATRIX is never returned.
         */
        @JvmStatic
        fun toScaleType(i: Int): ImageView.ScaleType {
            if (i == 0) {
                return ImageView.ScaleType.FIT_XY
            }
            if (i == 1) {
                return ImageView.ScaleType.FIT_START
            }
            if (i == 2) {
                return ImageView.ScaleType.FIT_CENTER
            }
            if (i == 3) {
                return ImageView.ScaleType.FIT_END
            }
            if (i == 5) {
                return ImageView.ScaleType.CENTER_CROP
            }
            return if (i == 6) {
                ImageView.ScaleType.CENTER_INSIDE
            } else {
                ImageView.ScaleType.CENTER
            }
        }

        /**
         * Creates the view model through its no-argument constructor by reflection. A missing,
         * abstract or inaccessible constructor is wrapped in a RuntimeException that names the
         * class. An exception thrown inside the constructor arrives as an
         * InvocationTargetException and is not wrapped here.
         */
        @JvmStatic
        fun <T : ViewModel> createViewModel(modelClass: Class<T>): T {
            return try {
                modelClass.getDeclaredConstructor().newInstance()
            } catch (e: NoSuchMethodException) {
                throw RuntimeException("Cannot create an instance of $modelClass", e)
            } catch (e: InstantiationException) {
                throw RuntimeException("Cannot create an instance of $modelClass", e)
            } catch (e: IllegalAccessException) {
                throw RuntimeException("Cannot create an instance of $modelClass", e)
            }
        }

        @JvmStatic
        fun intsEqual(i1: Int, i2: Int): Boolean {
            return i1 == i2
        }
    }
}
