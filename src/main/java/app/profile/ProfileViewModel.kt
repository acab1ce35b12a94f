package app.profile

import account.AccountManager
import app.accountsync.Repository
import app.artist.AnalyticsTracker
import app.artist.ScreenComposer
import app.artwork.ProfileImageManager
import app.billing.sku.LoaderConfig
import app.bucket.viewmodel.ScopedViewModel
import app.download4.ShareTarget
import app.feed.preview.ItemStateHolder
import app.flow8.ArtistRepository
import app.flow8.ConnectionsSummaryContentResult
import app.content.connections.ConnectionType
import app.image.stream.FadeColors
import app.meta.AppMetaHandler
import app.rewardad.video.CacheStore
import app.screen.ScreenPresenter
import app.store.StoreLauncher
import auth.signin.SignInViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.combine
import widget.state.StateSource

internal class ProfileViewModel(
    appStateManager: ScreenPresenter,
    contentRepository: ArtistRepository,
    accountManager: AccountManager,
    private val profileImageManager: ProfileImageManager,
    private val signInViewModel: SignInViewModel,
    private val messageBarManager: ShareTarget,
    private val viewStateFactory: ScreenComposer,
    purchaseUiManager: LoaderConfig,
    @JvmField val contentColorManager: FadeColors,
    analyticsTracker: AnalyticsTracker,
    systemNavigator: StoreLauncher,
    @JvmField val accountDataRepository: Repository,
    sunsetManager: CacheStore
) : ScopedViewModel(), StateSource {

    /**
     * Unbuffered and without replay, so emissions before anyone collects are lost.
     */
    val eventChannel = MutableSharedFlow<Unit>()

    /**
     * Wraps the injected navigator with AppMetaHandler and the argument 2; the wrapper, not the
     * raw navigator, is the public member.
     */
    val systemNavigator = AppMetaHandler(systemNavigator, 2)

    /**
     * Bound to viewModelScope, so its work ends when this view model is cleared.
     */
    private val flowCollector = ItemStateHolder(viewModelScope)

    /**
     * Built on first access, letting the invoker receive this fully constructed view model.
     */
    val uiState by lazy(
        ProfileCuratorInvoker(
            this,
            appStateManager,
            accountManager,
            purchaseUiManager,
            contentRepository,
            sunsetManager,
            analyticsTracker
        )
    )

    /** The image manager and the download repository under the names the invoker reads. */
    @JvmField val settingsStore = profileImageManager
    @JvmField val downloadRepository = messageBarManager
    @JvmField val audioStateRepository = AudioStateRepository()

    override fun flow(): SharedFlow<*> = uiState as SharedFlow<*>

    /**
     * The profile state from the invoker's eleven flows, in their order: the screen state, the
     * account, the profile image settings, the purchase flag, the artist content, the download,
     * the fade colour, the account data, the ad state, the user id and the audio playback. The
     * state has a value once every flow has one.
     */
    fun combineState(flows: Array<Flow<*>>): Flow<ProfileCuratorState> =
        combine(flows.asList()) { values -> buildState(values) }

    private fun buildState(values: Array<Any?>): ProfileCuratorState = ProfileCuratorState(
        screenState = values[0],
        account = values[1],
        profileImage = values[2],
        purchase = values[3],
        artistContent = values[4],
        download = values[5],
        fadeColor = values[6],
        accountData = values[7],
        adState = values[8],
        userId = values[9],
        audioPlaying = values[10],
    )

    /**
     * The profile's image on the Account tab (the first commit's out renderer draws it as a
     * `ProfileImageMenuItem`), as the account screen builds its own: [state]'s profile picture, a
     * tap opening the settings through the root navigator (its `openSettings`, which nothing else
     * calls); the settings list the account screen first.
     */
    fun profileImage(state: ProfileCuratorState): ProfileImageViewState {
        val navigator = viewStateFactory.contentSource.paywallLauncher as app.screen.BaseNavigator
        val spec = sizing.ImageSpec(40, shapes.ImageShape(shape.ShapeKind.Circle, shape.SizeKind.Small))
        return viewStateFactory.profileImage(state.profileImage, spec, app.feed.render.ClickAction { navigator.openSettings() })
    }

    /**
     * The profile's connections over [state]'s artist content: the artists followed, the favourites
     * and the wallpapers, each as the composer builds a stat (a dash while its count is unknown).
     */
    fun connections(state: ProfileCuratorState): ProfileConnectionsViewState {
        val counts = state.artistContent as ConnectionsSummaryContentResult?
        val strings = viewStateFactory.strings
        return ProfileConnectionsViewState(
            listOf(
                viewStateFactory.buildStatItem(ConnectionType.Following, strings.getString("following"), counts?.artistsCount),
                viewStateFactory.buildStatItem(ConnectionType.Favorites, strings.getString("favorites"), counts?.favoritesCount),
                viewStateFactory.buildStatItem(ConnectionType.Wallpapers, strings.getString("wallpapers"), counts?.wallpapersCount),
            ),
        )
    }
}
