/*
 * Routes one-argument calls to one of many small bodies chosen by an integer kind, with the two
 * captured values held in first and second. invoke casts input, first and second to the types the
 * selected body expects, so each kind only works with the values its creator supplied. Some kinds
 * only wrap the captured pair in a DisposeCallback with a fixed code. Others scroll, load DI
 * modules, size a span, configure an image loader or color system bars, and kind 9 builds a
 * screen's view model. State that lasts between calls lives only in the captured objects, such as
 * the FloatRef of kind 2, and any kind outside 0 to 22 falls through to proto decoding.
 */
package app.dispatch

import android.app.Application
import android.os.Build
import android.webkit.MimeTypeMap
import androidx.lifecycle.ViewModel
import app.account.AccountViewModel
import app.animation.AnimatableState
import app.animation.CollectorSource
import app.animation.EffectResult
import app.appearance.AppearanceViewModel
import app.artist.ArtistFollowersViewModel
import app.artistpage.ArtistScreenViewModel
import app.artist2.ArtistViewModel
import widget.connections.ConnectionsPresenter
import app.bucket.viewmodel.ComponentFactory
import app.collection.viewstate.CollectionRepository
import app.collection.viewstate.CollectionViewModel
import app.color.Color
import app.color.ColorOps
import app.common.Helpers
import app.compose.ComposableWrapper
import app.compose.flow.FlowResult
import app.compose.flow.FlowResultObserver
import app.compose.runtime.IntSink
import app.compose.runtime.MutableValue
import app.config.ConfigSwitchException
import app.coroutine.Coroutines
import app.coroutine.scope.CoroutineScopeRef
import app.dataconsent.DataConsentViewModel
import app.debug.DebugToggleHandler
import app.debug.SettingsScreenModel
import app.settings3.SettingsViewModel
import app.decode.ProtoDecodeContext
import app.decode.ProtoDecodeOptions
import app.di.DiApplication
import app.di.core.DiCore
import app.reward.error.AppShutdown
import app.reward.error.AppUpdateRequired
import app.errors.NetworkError
import app.reward.error.PermissionSystemMediaDeniedAndroid
import app.reward.error.PermissionSystemMediaDeniedIos
import app.errors.PurchaseRequired
import app.reward.error.RemoteDataFetch
import app.reward.error.RewardAd
import app.reward.error.SignIn
import app.reward.error.SubscriptionExpired
import app.errors.SyncRequired
import app.reward.error.Template
import app.reward.error.UserProfile
import app.explore.ExploreViewModel
import app.extras.ExtraData
import app.feed.render.ViewNode
import app.feed.section.FeedSection
import app.feed.state.FeedStateViewModel
import app.signin2.SignInViewModel
import app.flags.BundleBackedFlagStore
import app.flows.ComposedFlow
import app.folder.FolderViewModel
import app.handler.HandlerHolder
import app.handler.tasks.DelayedRunnable
import app.home.HomeCallbacks
import app.home.HomeViewModel
import app.home.onboarding.HomeOnboardingViewModel
import app.home.onboarding.ViewModelState
import app.image.ImageLoaderConfigurer
import app.image.actions.ComponentsAction
import app.image.convert.ImageConversions
import app.image.hooks.ApplicationHook
import app.image.interceptor.InterceptorChain
import app.image.registry.Registrations
import app.image.request.ImageRequestBuilder
import app.image.source.ImageSource
import app.imagehost.IntegerPair
import app.interceptor.Interceptors
import app.lazy.list.LazyItemSpec
import app.lazy.list.LazyItemsDefaults
import app.lazy.list.LazyListBuilder
import app.logger.Logger
import app.logging.Level
import app.math.PackedLong
import app.media.MediaSectionViewModel
import app.meta.MetaDataHolder
import app.meta.source.MetadataSource
import app.mime.MimeTypes
import app.model.ModelHandler
import app.navigation.AccountScreenArgument
import app.navigation.ArtistFollowersScreenArgument
import app.navigation.ArtistIdArgument
import app.navigation.ArtistScreenArgument
import app.navigation.CollectionIdArgument
import app.navigation.CollectionsContinuation
import app.navigation.CollectionsScreenArgument
import app.navigation.ConfigUpdate
import app.navigation.ConnectionsArgument
import app.navigation.DataConsentArgument
import app.navigation.DataConsentScreenArgument
import app.navigation.DebugSettingsScreenArgument
import app.navigation.ErrorArgument
import app.navigation.ExploreScreenArgument
import app.navigation.ExternalScreenArgument
import app.navigation.FeedScreenArgument
import app.navigation.FirstRunScreenArgument
import app.navigation.FolderArgument
import app.navigation.HomeOnboardingScreenArgument
import app.navigation.HomeScreenArgument
import app.navigation.IndexScreenArgument
import app.navigation.ManageSubscriptionScreenArgument
import app.navigation.OssLicensesScreenArgument
import app.navigation.ProfileScreenArgument
import app.navigation.PurchaseScreenArgument
import app.navigation.ScreenArgument
import app.navigation.SearchResultsScreenArgument
import app.navigation.SearchScreenArgument
import app.navigation.SettingsArgument
import app.navigation.ShowcaseDetailScreenArgument
import app.navigation.ShowcaseScreenArgument
import app.navigation.SignUpScreenArgument
import app.navigation.WallpaperShowcaseScreenArgument
import app.navigation.WallpaperSingleActionScreenArgument
import feature.argument.ArgumentViewModel
import app.paywall.PaywallViewModel
import app.playback.PlaybackContent
import app.profile.ProfileViewModel
import app.purchase.PurchaseViewModel
import app.purchase.dialog.PurchaseDialogViewModel
import app.reader.ReaderPageLoader
import app.render.Exporter
import app.render.RenderContext
import app.render.loader.ImageLoaderBuilder
import app.reward.RewardAdErrorViewModel
import app.reward.error.AppShutdownViewModel
import widget.state.StateSource
import app.scroll.ScrollOffsetAnimation
import app.scroll.animator.ScrollAnimator
import app.search.SearchResultsViewModel
import app.search.SearchViewModel
import app.search.history.SearchHistoryViewModel
import app.serialization.Deserializer
import app.services.ServiceRegistrar
import app.flow10.SessionDispatcher
import analytics.shared.SharedState
import app.showcase.ShowcaseViewModel
import app.signin.SignUpViewModel
import app.signin.error.SignInErrorViewModel
import app.sizing.SignInHolder
import app.state.flow.MutableStateSource
import app.state.flow.StateSourceImpl
import app.storage.ContentStore
import app.sync.MutexLock
import app.sync.OwnedContinuation
import app.template.TemplateViewModel
import app.theme.ThemeColors
import app.ui.click.ModifierExtensions
import app.ui.insets.impl.InsetsControllerImpl
import app.ui.modifier.UiModifier
import app.ui.systemui.ColorTransforms
import app.ui.systemui.SystemUiController
import app.ui.windowing.SystemBarColors
import app.state3.ScopedAppState
import app.util.HorizontalAlignmentKind
import app.showcase2.WallpaperShowcaseViewModel
import app.showcase2.WallpaperSingleActionViewModel
import app.window.WindowHelper
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.internal.Ref
import kotlin.reflect.KClass

// Several single-argument lambdas merged into one class; [kind] selects the body,
// [first] and [second] are the values the selected lambda captured.
class LambdaDispatcher(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Function1<Any?, Any?> {

    /**
     * Builds a kind-8 dispatcher with the sizing holder as first and the bounds as second,
     * matching the casts in the kind-8 branch.
     */
    constructor(sizing: SignInHolder, bounds: ModelHandler, flag: Boolean) : this(8, sizing, bounds)

    /**
     * The constructor stores first and second without checks, so a kind paired with the wrong
     * captured values fails only here, when one of the casts throws ClassCastException.
     */
    override fun invoke(input: Any?): Any? {
        // Kinds 0, 4, 6, 15 and 22 ignore input and return a new DisposeCallback whose code
        // differs from the kind (0, 5, 6, 11 and 14 respectively); the mapping of kind to code
        // must stay as written.
        return when (kind) {
            0 -> DisposeCallback(0, first, second)
            // Returns a new observer built from the flow result, the captured collector source and
            // the captured callback; nothing beyond construction happens in this branch.
            1 -> FlowResultObserver(
                input as FlowResult,
                first as CollectorSource,
                second as (Any?) -> Any?
            )
            // Scrolls by the change since the last call, because the FloatRef in second carries
            // the previous value between invocations. For example, prev 10 and current 25 scroll
            // by 15 and then store 25, so a next value of 30 scrolls only by 5.
            2 -> {
                val anim = input as AnimatableState
                val current = (anim.currentValue() as Number).toFloat()
                val prev = second as Ref.FloatRef
                val delta = current - prev.element
                (first as ScrollAnimator).scrollBy(delta)
                // prev is updated only after scrollBy, so the very first call scrolls by the
                // difference from whatever value the FloatRef started with.
                prev.element = (anim.currentValue() as Number).toFloat()
                Unit
            }
            // The shared state source is updated before the handler is invoked, in that order on
            // every call, and both receive the same Boolean.
            3 -> {
                val enabled = input as Boolean
                val flow = (first as MutableStateSource) as StateSourceImpl
                flow.updateState(null, enabled)
                (second as DebugToggleHandler).invoke(enabled)
                Unit
            }
            4 -> DisposeCallback(5, first, second)
            // input is an index into the captured child list. For example, index 2 exports the
            // third ViewNode together with the index itself, and the exporter's result is
            // returned.
            5 -> {
                val index = input as Int
                val child = (second as List<*>)[index] as ViewNode
                (first as Exporter).export(child, index)
            }
            6 -> DisposeCallback(6, first, second)
            // Applies the flag store to the application before any module loads, then loads the
            // captured module list into the application's container with the application's
            // allowOverride setting.
            7 -> {
                val application = input as DiApplication
                (first as BundleBackedFlagStore).invoke(application)
                val modules = second as ArrayList<*>
                val core = application.container
                val logger = core.logger as Logger
                val level = Level.INFO
                val atInfo = logger.isAt(level)
                val allowOverride = application.allowOverride
                // Timing and the definition count are computed only when the logger is at INFO.
                // Both branches load the same modules with the same flags, so only the logging
                // differs.
                if (atInfo) {
                    val start = System.nanoTime()
                    core.loadModules(modules, allowOverride, false)
                    // Nanoseconds divided by 1E6 give fractional milliseconds; for example,
                    // 2,500,000 ns is logged as 2.5 ms.
                    val duration = (System.nanoTime() - start) / 1E6
                    // Counts the entries in the core's map after loading, so the logged number
                    // includes definitions that were present before this call, not only the ones
                    // just loaded.
                    val count = ((core.content as DiCore).content as ConcurrentHashMap<*, *>).size
                    (core.logger as Logger).log(level, "Started $count definitions in $duration ms")
                } else {
                    core.loadModules(modules, allowOverride, false)
                }
                Unit
            }
            // Writes the pixel width and height into the IntegerPair in place and returns Unit.
            // Both scale factors are read from their state sources on each call, so they reflect
            // the scale at that moment.
            8 -> {
                val span = input as IntegerPair
                val bounds = second as ModelHandler
                val sizing = first as SignInHolder
                val scale = sizing.scale
                val scaleX = ((scale.scaleX.state as StateSourceImpl).getValue() as Number).toFloat()
                val scaleY = ((scale.scaleY.state as StateSourceImpl).getValue() as Number).toFloat()
                val width = bounds.width
                val height = bounds.height
                // Equal sides share the larger of the two scale factors.
                val factors = if (width == height) {
                    val max = Math.max(scaleX, scaleY)
                    Pair(max, max)
                } else {
                    Pair(scaleX, scaleY)
                }
                val factorX = factors.first
                val factorY = factors.second
                // Each side is converted with toPixels, multiplied by its factor and rounded; for
                // example, 80 px at 1.5 becomes 120. For a square of side 40 with scaleX 1.0 and
                // scaleY 1.5, both sides use 1.5, so the result stays square.
                span.width = Helpers.roundToInt(sizing.toPixels(width) * factorX)
                span.height = Helpers.roundToInt(sizing.toPixels(height) * factorY)
                Unit
            }
            // Returns a view model for the captured argument, or throws IllegalArgumentException
            // when none results. That happens when native navigation is unsupported, when the
            // class lookup yields null, or when the created object is not a ViewModel.
            9 -> {
                val argument = first as ConfigUpdate
                val factory = second as ComponentFactory
                var viewModel: ViewModel? = null
                val state: StateSource?
                if (!Helpers.navigationInfo(argument).supportsNativeNavigation) {
                    state = null
                } else {
                    // View model class for each screen argument; null where no native screen exists.
                    val key: KClass<*>? = when (argument) {
                        is ArtistIdArgument -> ArtistViewModel::class
                        // Object arguments match by equality and is-branches match by type.
                        // Branches are tried from top to bottom, so their order decides the class
                        // wherever the types overlap.
                        AccountScreenArgument -> AccountViewModel::class
                        ArtistScreenArgument -> ArtistScreenViewModel::class
                        ArtistFollowersScreenArgument -> ArtistFollowersViewModel::class
                        is CollectionIdArgument -> CollectionViewModel::class
                        is CollectionsScreenArgument -> CollectionRepository::class
                        is ConnectionsArgument -> ConnectionsPresenter::class
                        DataConsentArgument -> DataConsentViewModel::class
                        DebugSettingsScreenArgument -> SettingsViewModel::class
                        is CollectionsContinuation -> null
                        is ErrorArgument -> when (argument.reason) {
                            AppShutdown -> AppShutdownViewModel::class
                            AppUpdateRequired -> ReaderPageLoader::class
                            is PurchaseRequired -> PurchaseDialogViewModel::class
                            is NetworkError -> ArgumentViewModel::class
                            PermissionSystemMediaDeniedAndroid -> ContentStore::class
                            PermissionSystemMediaDeniedIos -> SearchHistoryViewModel::class
                            is SyncRequired -> FeedSection::class
                            RemoteDataFetch -> MediaSectionViewModel::class
                            is RewardAd -> RewardAdErrorViewModel::class
                            is SignIn -> SignInErrorViewModel::class
                            SubscriptionExpired -> SessionDispatcher::class
                            Template -> TemplateViewModel::class
                            is UserProfile -> ScopedAppState::class
                            else -> throw ConfigSwitchException(0)
                        }
                        ExploreScreenArgument -> ExploreViewModel::class
                        FirstRunScreenArgument -> SignInViewModel::class
                        is FolderArgument -> FolderViewModel::class
                        HomeOnboardingScreenArgument -> HomeOnboardingViewModel::class
                        HomeScreenArgument -> ViewModelState::class
                        IndexScreenArgument -> HomeViewModel::class
                        ManageSubscriptionScreenArgument -> null
                        OssLicensesScreenArgument -> AppearanceViewModel::class
                        is ScreenArgument -> PaywallViewModel::class
                        ProfileScreenArgument -> ProfileViewModel::class
                        is ExternalScreenArgument -> null
                        is PurchaseScreenArgument -> PurchaseViewModel::class
                        SearchScreenArgument -> SearchViewModel::class
                        SearchResultsScreenArgument -> SearchResultsViewModel::class
                        is SettingsArgument -> SettingsScreenModel::class
                        SignUpScreenArgument -> SignUpViewModel::class
                        is DataConsentScreenArgument -> ComposedFlow::class
                        is FeedScreenArgument -> FeedStateViewModel::class
                        is ShowcaseDetailScreenArgument -> ShowcaseViewModel::class
                        is ShowcaseScreenArgument -> ShowcaseViewModel::class
                        is WallpaperSingleActionScreenArgument -> WallpaperSingleActionViewModel::class
                        is WallpaperShowcaseScreenArgument -> WallpaperShowcaseViewModel::class
                        else -> throw ConfigSwitchException(0)
                    }
                    // A null key skips the factory call. The factory's result is cast to
                    // StateSource?, which throws if some other type comes back.
                    state = (if (key != null) factory.create(key, argument, null) else null) as StateSource?
                }
                // Only a result that is also a ViewModel is returned; a StateSource that is not a
                // ViewModel leaves viewModel null and ends in the exception below.
                if (state is ViewModel) {
                    viewModel = state
                }
                if (viewModel == null) {
                    throw IllegalArgumentException(
                        "Unsupported argument for single screen: $argument, screen does not support native navigation"
                    )
                }
                viewModel
            }
            // Configures the image loader builder in a fixed sequence. Options come from the
            // application first, then components through the configurer, then request headers,
            // renderers and keys, and last the interceptor chain, with all four interceptor steps
            // applied to the same interceptor list.
            10 -> {
                val builder = input as ImageLoaderBuilder
                val application = first as Application
                ServiceRegistrar.configureOptions(builder.options, application)
                val configurer = second as ImageLoaderConfigurer
                Registrations.addComponents(builder.components, ComponentsAction(configurer, 9))
                val interceptors = builder.interceptors
                Interceptors.registerRequestHeaders(interceptors, ApplicationHook(application, 0))
                Interceptors.registerRenderers(interceptors, HorizontalAlignmentKind(18))
                Interceptors.registerKeys(interceptors, HorizontalAlignmentKind(19))
                InterceptorChain.registerInterceptors(interceptors, ApplicationHook(application, 1))
                Unit
            }
            // Returns whatever withAction yields for the incoming modifier, given the captured
            // render context and the captured no-argument action.
            11 -> {
                val modifier = input as UiModifier
                val action = second as () -> Any?
                ModifierExtensions.withAction(modifier, first as RenderContext, action)
            }
            // Sets the request's data to the captured string on every call. The target is replaced
            // only when a source exists and converts to a non-null target; otherwise any target
            // already on the request stays.
            12 -> {
                val request = input as ImageRequestBuilder
                request.data = first as String
                val source = second as ImageSource?
                if (source != null) {
                    val target = ImageConversions.toTarget(source)
                    if (target != null) request.target = target
                }
                Unit
            }
            // Splits a packed long into its two halves, sending the high 32 bits to the first sink
            // and the low 32 bits to the second. For example, 0x0000000300000005 gives 3 and 5,
            // while a low half of 0xFFFFFFFF becomes -1 after toInt.
            13 -> {
                val packed = input as PackedLong
                (first as IntSink).setIntValue((packed.packedValue() shr 32).toInt())
                (second as IntSink).setIntValue((packed.packedValue() and 0xffffffffL).toInt())
                Unit
            }
            14 -> {
                // Applies system bar colors and the matching light/dark icon appearance.
                val barColor = Color.SYSTEM_BAR
                val colors = first as SystemBarColors
                val background = ThemeColors.resolveColor(colors.statusBarColor)
                var darkNavigationIcons = false
                // An explicit darkStatusBarIcons value wins. When it is null, dark icons are
                // chosen if the resolved status bar color has a luminance above 0.5.
                val darkStatusIcons = colors.darkStatusBarIcons ?: (ColorOps.luminance(background) > 0.5f)
                val transform = ColorTransforms.LIGHT_CONTENT
                val controller = second as SystemUiController
                val insets = controller.insetsController
                if (insets != null) {
                    (insets.impl as InsetsControllerImpl).setLightStatusBars(darkStatusIcons)
                }
                val window = controller.window
                if (window != null) {
                    // The LIGHT_CONTENT transform is applied to the bar color only when dark icons
                    // are wanted and the controller is missing or, read back after the set above,
                    // does not report light status bars. Otherwise the bar color is used
                    // unchanged.
                    window.statusBarColor = ColorOps.toArgb(
                        if (darkStatusIcons && (insets == null || !(insets.impl as InsetsControllerImpl).isLightStatusBars()))
                            (transform.invoke(Color(barColor)) as Color).value
                        else barColor
                    )
                }
                // Navigation icon darkness depends only on the bar color's luminance, not on the
                // SystemBarColors values or on the status-bar decision.
                if (ColorOps.luminance(barColor) > 0.5f) {
                    darkNavigationIcons = true
                }
                if (insets != null) {
                    (insets.impl as InsetsControllerImpl).setLightNavigationBars(darkNavigationIcons)
                }
                // The contrast setting is applied only on API level 29 and above, and only when a
                // window exists.
                if (Build.VERSION.SDK_INT >= 29 && window != null) {
                    WindowHelper.setNavigationBarContrastEnforced(window, true)
                }
                if (window != null) {
                    // Follows the same rule as the status bar, but checks the navigation-bar light
                    // flag.
                    window.navigationBarColor = ColorOps.toArgb(
                        if (darkNavigationIcons && (insets == null || !(insets.impl as InsetsControllerImpl).isLightNavigationBars()))
                            (transform.invoke(Color(barColor)) as Color).value
                        else barColor
                    )
                }
                // Returns EffectResult(1) whichever branches ran, including when both the window
                // and the insets controller are null.
                EffectResult(1)
            }
            15 -> DisposeCallback(11, first, second)
            // Removes the captured runnable from the handler held by the captured holder.
            16 -> {
                (first as HandlerHolder).handler.removeCallbacks(second as DelayedRunnable)
                Unit
            }
            // Fills the caller's map. Entries from the MIME description of the captured string are
            // written first, then KEY_META_DATA is added only when the source has metadata; with
            // no metadata, the key is left as it was.
            17 -> {
                val out = input as MutableMap<String, Any?>
                val mimeSource = first as String
                val owner = second as SharedState
                val mimeTypeMap = MimeTypeMap.getSingleton()
                ExtraData.writeTo(MimeTypes.describe(mimeTypeMap, mimeSource), out)
                val metadata = (owner.source as MetadataSource).metadata()
                val holder = if (metadata != null) MetaDataHolder(metadata) else null
                if (holder != null) {
                    out["KEY_META_DATA"] = holder
                }
                Unit
            }
            // Stores the new float before calling onValueChange, so both the stored value and the
            // callback get the same input on every call.
            18 -> {
                val value = input as Float
                (second as MutableValue<Float>).setValue(value)
                (first as HomeCallbacks).onValueChange.invoke(value)
                Unit
            }
            // Releases the captured lock on behalf of the owner taken from the captured
            // continuation.
            19 -> {
                val owner = (second as OwnedContinuation).owner
                (first as MutexLock).unlock(owner)
                Unit
            }
            // Each call launches a new coroutine in the captured scope that runs a
            // ScrollOffsetAnimation over the captured state with the given offset.
            20 -> {
                val offset = input as Float
                val animation = ScrollOffsetAnimation(second as AnimatableState, offset, null)
                Coroutines.launch(first as CoroutineScopeRef, null, null, animation, 3)
                Unit
            }
            // Adds one interval that covers all the captured items at once, sized by the list
            // size, so an empty list adds an interval of size zero. The interval's content wraps a
            // PlaybackContent built from the render context and the same list.
            21 -> {
                val builder = input as LazyListBuilder
                val items = first as List<*>
                val size = items.size
                val content = PlaybackContent(second as RenderContext, items)
                val wrapper = ComposableWrapper(-1225569388, content, true)
                val spec = LazyItemSpec(null, LazyItemsDefaults.DEFAULT, wrapper)
                builder.intervals.add(size, spec)
                Unit
            }
            22 -> DisposeCallback(14, first, second)
            else -> {
                // Any kind other than 0 to 22 decodes the input with the captured deserializer,
                // using the config from the captured options, and returns the decoded result.
                val context = ProtoDecodeContext(input, (second as ProtoDecodeOptions).config)
                (first as Deserializer).deserialize(context)
            }
        }
    }
}
