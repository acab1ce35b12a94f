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
import app.image.stream.FadeColors
import app.meta.AppMetaHandler
import app.rewardad.video.CacheStore
import app.screen.ScreenPresenter
import app.store.StoreLauncher
import auth.signin.SignInViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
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
    private val contentColorManager: FadeColors,
    analyticsTracker: AnalyticsTracker,
    systemNavigator: StoreLauncher,
    private val accountDataRepository: Repository,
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
    override val uiState by lazy(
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
}
