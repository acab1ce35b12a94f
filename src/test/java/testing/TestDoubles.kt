package testing

import android.content.Context
import app.artist.ArtistViewStateMapper
import app.artist.Config
import app.artist.LayoutMetrics
import app.artist.ShowcaseConfig
import app.destination.ImageDestinationResolver
import app.imageresolver.ImageRepository
import app.download2.NotificationStore
import app.flow.session.ChannelHolder
import app.flow.session.ConnectivityMonitor
import app.flow.session.SessionState
import app.flow3.EventBus
import app.image.ImageSource
import app.imagerole.ImageRole
import app.media.MediaId
import kotlinx.coroutines.flow.emptyFlow
import mediaimage.MediaImageRepository
import mediaimage.MediaMapConfigProvider
import sizing.SizeResolver
import sizing.SizingContext
import sizing.ViewSpecs
import sync.SyncEngine
import app.imagespec.ImageSpecFactory
import app.paywall.ui.PaywallButtons
import app.reward.error.ErrorViewFactory
import app.screen2.SettingsRegistry
import upload.Uploader
import app.artist.LayoutProvider
import app.content.id.Id
import app.di.LazyContextHolder
import app.exhibit.PremiumOptions
import app.flow14.FlowPipelineBuilder
import app.flow14.FlowProvider
import app.flow14.RemoteConfigReader
import app.license.LicenseInfo
import app.license2.LicenseRepositoryImpl
import app.navigation.ConfigUpdate
import app.pkginfo.AccountManager
import app.resolution.AppInfo
import app.resolution.Network2
import app.resolution.SessionStore
import app.reward.error.AppState
import app.rewardad.video.CacheStore
import app.rewardad.video.VideoAdState
import app.screen.ScreenPresenter
import app.strings.DefaultLanguageHolder
import app.timer.ApiClient
import app.ui.windowing.WindowFrame
import catalog.ProductCatalog
import entitlements.EntitlementProvider
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import licenseflow.LicenseFlowSource
import licensing.LicenseStateStore
import licensing.LicenseStateType
import rewards.RewardCallbacks
import sun.misc.Unsafe

/** A collaborator a test never touches: an interface whose calls fail, or a class made without its constructor. */
inline fun <reified T> unused(): T =
    if (T::class.java.isInterface) {
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> error("unused: ${m.name}") } as T
    } else {
        val unsafe = Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as Unsafe
        unsafe.allocateInstance(T::class.java) as T
    }

/** A screen presenter that does nothing; a test overrides the calls it watches. */
open class QuietScreenPresenter : ScreenPresenter() {
    override fun navigate(configUpdate: ConfigUpdate) {}
    override fun navigateTo(id: Id) {}
    override fun dismiss() {}
    override fun getScreenState(): StateFlow<*> = MutableStateFlow(null)
    override fun hideLoading() {}
    override fun onDestroy() {}
    override fun onHide() {}
    override fun onPause() {}
    override fun onResume() {}
    override fun onShow() {}
    override fun openPremium(z: Boolean, z2: Boolean, premiumOptions: PremiumOptions?) {}
    override fun refresh() {}
    override fun setRewardAdCallbacks(rewardCallbacks: RewardCallbacks) {}
    override fun showError(appState: AppState) {}
    override fun showLoading() {}
}

/** The app's strings in the default language, with no session and no cache behind them. */
internal fun defaultStrings(context: Context): Network2 = Network2(
    DefaultLanguageHolder(),
    AppInfo(AccountManager(context), object : SessionStore {}, ApiClient(LazyContextHolder(context))),
    object : CacheStore {},
)

/** The error screens' view factory over the app's default strings and layout metrics, its actions never run. */
internal fun errorViewFactory(context: Context): ErrorViewFactory {
    val strings = defaultStrings(context)
    val metrics = defaultLayoutMetrics()
    val theme = ArtistViewStateMapper(
        unused(), Config(), metrics, unused(), ImageSpecFactory(metrics, unused(), Uploader()), Uploader(), strings,
        SettingsRegistry(strings), ImageRepository(mediaMap()), ShowcaseConfig(), ImageDestinationResolver(), unused(),
        object : CacheStore {},
    )
    val buttons = PaywallButtons(metrics, unused(), theme, unused(), Uploader(), strings)
    return ErrorViewFactory(buttons, unused(), strings, Config(), metrics, unused())
}

/** The media map over [sizes] (each media's image sources by role), ready at once; never ready without them. */
fun mediaMap(sizes: Map<MediaId, Map<ImageRole, ImageSource>>? = null): MediaImageRepository {
    val monitor = object : ConnectivityMonitor {
        override val isConnected = true
        override fun getMediaSizes(sourceId: String?) = sizes
    }
    val bus = EventBus()
    return MediaImageRepository(
        MediaMapConfigProvider().apply { config.value = "config" }, NotificationStore { emptyFlow<Any>() }, monitor,
        SizeResolver(ViewSpecs(emptyMap()), SizingContext(1080)), SessionState(null, bus.scope), SyncEngine(), ChannelHolder(), bus,
    )
}

/** Layout metrics over the default window frame, ready from the start. */
fun defaultLayoutMetrics(): LayoutMetrics = LayoutMetrics(object : LayoutProvider {
    override val windowFrame: Lazy<StateFlow<WindowFrame>> = lazyOf(MutableStateFlow(WindowFrame.Default))
    override val ready: Lazy<StateFlow<Boolean>> = lazyOf(MutableStateFlow(true))
})

/** The licence repository over [licence] alone: no reward-unlocked ids, and nothing owned, granted or in the catalogue. */
fun licenceRepository(licence: StateFlow<LicenseStateType>, scope: CoroutineScope): LicenseRepositoryImpl {
    val none = MutableStateFlow(emptyList<Id>())
    return LicenseRepositoryImpl(
        object : LicenseStateStore {
            override val licenseStateType: StateFlow<LicenseStateType> = licence
            override fun licenseFlow(): StateFlow<*> = licence
            override fun refresh() {}
            override fun updateLicense(info: LicenseInfo) {}
        },
        object : EntitlementProvider { override fun entitlements() = MutableStateFlow("") },
        object : LicenseFlowSource {
            override val ownedItems = none
            override val grantedItems = none
        },
        object : ProductCatalog {
            override val packs = none
            override val coupons = none
        },
        scope,
    )
}

/** The video-ad state over remote config's defaults, with no config update and no licence held. */
fun defaultVideoAds(scope: CoroutineScope): VideoAdState {
    val updates = object : FlowProvider { override fun getFlow(): SharedFlow<*> = MutableSharedFlow<Unit>() }
    return VideoAdState(
        FlowPipelineBuilder(updates, RemoteConfigReader, scope), licenceRepository(MutableStateFlow(LicenseStateType.Inactive), scope), scope,
    )
}

/** An interface whose named calls answer the given values; any other call fails. */
inline fun <reified T> answering(vararg answers: Pair<String, Any?>): T =
    Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
        if (answers.any { it.first == m.name }) answers.first { it.first == m.name }.second else error("unused: ${m.name}")
    } as T

/** The root navigator over a navigation store and a consent of its own (see the other [rootNavigator]). */
fun rootNavigator(scope: CoroutineScope): app.screen.AppNavigator =
    rootNavigator(navigation.NavigationStoreImpl(app.navigation2.AppNavigatorConfigDefault(), navigation.ActivityHost(), scope), consent.ConsentManagerImpl(), scope)

/**
 * The root navigator over [store] and [consent], with playback off, no profile, no screen state and
 * the remote config available; the collaborators its start does not touch are [unused].
 */
fun rootNavigator(store: navigation.NavigationStoreImpl, consent: consent.ConsentManagerImpl, scope: CoroutineScope): app.screen.AppNavigator {
    val snapshot = answering<app.settings8.PlayerSnapshot>("getActionLabel" to app.flow12.FlagHolder.of(null), "enabledState" to MutableStateFlow(false))
    val preferences = answering<app.accountsync.Repository>(
        "getSecondaryState" to app.flow12.FlagHolder.of(null), "getLoadingFlow" to MutableStateFlow(null), "getPrimaryState" to app.flow12.FlagHolder.of(null),
    )
    val profiles = app.profile2.ProfileStateHolder(snapshot, null, account.UserProfileSyncer(app.adapt.SignInController(), emptyMap(), scope), preferences, scope)
    val composer = unused<app.artist.ScreenComposer>()
    app.artist.ScreenComposer::class.java.getDeclaredField("screenViewState").apply { isAccessible = true }.set(composer, MutableStateFlow(null))
    return app.screen.AppNavigator(
        store, unused(), unused(), composer, unused(), unused(), unused(), unused(), unused(), unused(), unused(),
        unused(), unused(), null, unused<app.artist.AnalyticsTracker>(), unused(), unused(), unused(), unused(), unused(),
        unused(), app.ui.state.UiState(), app.state.Notifier(), unused(), answering<app.settings5.SettingsSource>("initialize" to null), snapshot,
        profiles, unused(), unused(), unused(), unused(), unused(), unused(), unused(), consent, unused(), unused(),
        cache.CacheStoreImpl(remoteconfig.ConfigStore(), true), scope,
    )
}

/** An interface whose one named call answers [value]; any other call fails. */
inline fun <reified T> only(name: String, value: Any?): T = answering(name to value)

/** The theme state over the device's dark-mode detector, the system theme mode and no accent. */
fun systemThemeState(context: Context, scope: CoroutineScope): theme.ThemeState = theme.ThemeState(
    app.theme.DarkThemeDetector(app.context.ContextHolder(context), app.powersave.PowerSaveMonitor(context)),
    only<app.settings4.DeviceInfo>("getThemeModeFlow", app.flow12.SettingFlow(MutableStateFlow<Any?>(app.theme.ThemeMode.System))),
    null,
    only<app.settings5.SettingsSource>("getAccentFlow", app.flow12.SettingFlow(MutableStateFlow<Any?>(false))),
    scope,
)
