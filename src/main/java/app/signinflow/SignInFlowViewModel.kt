package app.signinflow

import account.AccountManager
import app.accountsync.Repository
import app.artist.AnalyticsTracker
import app.artist.ArtistViewStateMapper
import app.artist.ScreenComposer
import app.artist.ScreenRegistry
import app.bucket.viewmodel.ScopedViewModel
import app.flow8.ArtistRepository
import app.flow8.ArtistScreenController
import app.license2.LicenseRepository
import app.rewardad.video.CacheStore
import app.screen.AppNavigator
import auth.signin.SignInViewModel

/**
 * The sign-in flow's view model as the view-model factory builds it: over the root navigator, its
 * own new [signIn] view model (not the shared one) and the collaborators the factory hands it; no
 * caller reads a member of it.
 */
class SignInFlowViewModel(
    private val navigator: AppNavigator,
    private val artistRepository: ArtistRepository,
    private val composer: ScreenComposer,
    private val viewStateMapper: ArtistViewStateMapper,
    private val signIn: SignInViewModel,
    private val accountManager: AccountManager,
    private val repository: Repository,
    private val licenseRepository: LicenseRepository,
    private val screenController: ArtistScreenController,
    private val screenRegistry: ScreenRegistry,
    private val analytics: AnalyticsTracker,
    private val cacheStore: CacheStore,
) : ScopedViewModel()
