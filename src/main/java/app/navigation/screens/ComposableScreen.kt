/*
 * Renders one navigation destination, chosen by the integer screenId fixed at construction, so an
 * instance always renders the same branch. When the navigation graph invokes the object, the call
 * passes through the compiledScreen wrapper into Content, which picks a when branch. Most branches
 * follow the same order. They turn the optional route argument into creation extras and obtain the
 * view model from the shared factory. Then they pick a colour-scheme flow, register it with
 * routeRegistry under the route object, and hand the view model's state, the renderer and the
 * modifier to ScreenHost.
 */
package app.navigation.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.navigation.ArtistIdScreenArgument
import app.navigation.ErrorScreenArgument
import app.navigation.FolderScreenArgument
import app.navigation.OssLicensesScreenArgument.INSTANCE as FullScreenImageScreenArgument
import app.navigation.ScreenArgument as PaywallScreenArgument
import app.navigation.RewardAdInternalScreenArgument as ImagePreviewScreenArgument
import app.navigation.SettingsArgument as ImageSizeWarningScreenArgument
import app.navigation.CollectionIdScreenArgument
import app.navigation.ConnectionsScreenArgument
import app.navigation.PurchaseScreenArgument
import app.navigation.ThankYouScreenArgument
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.ViewModel as ScreenViewModel
import app.sync.SyncViewModel as BlankStateViewModel
import widget.connections.ConnectionsPresenter as ConnectionsViewModel
import app.viewmodel2.StateViewModelFactory as ScreenViewModelFactory
import feature.argument.ArgumentViewModel as EmptyContentViewModel
import app.feed.section.FeedSection as ErrorViewModel
import app.error.ErrorViewModel as ErrorReportViewModel
import app.feed.content.ContentFeedViewModel as ErrorWifiViewModel
import app.reward.RewardAdErrorViewModel as ExportViewModel
import extras.ScreenArgumentKeys
import app.folder.FolderViewModel
import app.license.LicenseViewModel as FullScreenImageViewModel
import app.artist2.ArtistViewModel
import gallery.MainViewModel
import app.search.SearchViewModel as HelpAndSupportViewModel
import app.ui.render.ScreenRenderers.renderScreen as ScreenHost
import imagepreview.ImagePreviewViewModel
import app.debug.SettingsScreenModel as ImageSizeWarningViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import app.collection.viewstate.CollectionViewModel as LightboxViewModel
import app.flow10.SessionDispatcher as NoItemsViewModel
import app.feed.state.FeedStateViewModel as NoItemsSecondaryViewModel
import app.storage.ContentStore as NoItemsTertiaryViewModel
import app.errorscreen.ErrorScreenViewModel as NoResultsViewModel
import app.signin2.SignInViewModel as OnboardingViewModel
import app.showcase.ShowcaseViewModel as OverviewViewModel
import app.paywall.PaywallViewModel
import app.reader.ReaderPageLoader as ProvideUsViewModel
import app.purchase.PurchaseViewModel
import purchase.ThankYouViewModel
import app.render.Render as ScreenRenderer
import app.state3.ScopedAppState as RetryViewModel
import app.navigation.ArtistRoute as ArtistScreen
import app.navigation.ErrorTemplate.route as BlankStateScreen
import app.navigation.ConnectionsRoute as ConnectionsScreen
import app.navigation.ErrorNetwork.route as EmptyContentScreen
import app.navigation.ErrorDownloadFailed.route as ErrorReportScreen
import app.navigation.ErrorPurchase.route as ErrorScreen
import app.navigation.ErrorRemoteDataFetch.route as ErrorWifiScreen
import app.navigation.ErrorRewardAd.route as ExportScreen
import app.navigation.FolderRoute.FOLDER as FolderScreen
import app.navigation.OssLicensesRoute.OSS_LICENSES as FullScreenImageScreen
import app.navigation.SearchRoute.SEARCH as HelpAndSupportScreen
import app.navigation.DefaultColor as IdleScreenState
import app.navigation.RewardAdInternalRoute.REWARD_AD_INTERNAL as ImagePreviewScreen
import app.navigation.SettingsRoute.SETTINGS as ImageSizeWarningScreen
import app.navigation.CollectionRoute as LightboxScreen
import app.navigation.MainRoute as MainScreen
import app.navigation.ErrorSubscriptionExpired.route as NoItemsScreen
import app.navigation.ErrorPermissionSystemMediaDeniedIos.route as NoItemsSecondaryScreen
import app.navigation.ErrorPermissionSystemMediaDeniedAndroid.route as NoItemsTertiaryScreen
import app.navigation.ErrorSignIn.route as NoResultsScreen
import app.navigation.FirstRun.route as OnboardingScreen
import app.navigation.ErrorAppShutdown as OverviewScreen
import app.navigation.PaywallRoute.PAYWALL as PaywallScreen
import app.navigation.ErrorAppUpdateRequired.route as ProvideUsScreen
import app.navigation.PurchaseRoute as PurchaseScreen
import app.navigation.ErrorUserProfile.route as RetryScreen
import app.navigation.ScreenControllerRegistry as RouteRegistry
import app.navigation.ScreenArgumentParser as ScreenArgument
import app.navigation.ColorSchemeProvider as ScreenStateHolder
import app.navigation.ThankYouRoute as ThankYouScreen
import app.navigation.SignUpRoute.SIGN_UP as TutorialScreen
import app.navigation.ShowcaseAdsRoute.SHOWCASE_ADS as UserCollectionsScreen
import app.navigation.ShowcaseTypefaceRoute.SHOWCASE_TYPEFACE as UserPicturesScreen
import app.navigation.ShowcaseIosNativeFeedRoute.SHOWCASE_IOS_NATIVE_FEED as UserUploadsScreen
import androidx.compose.animation.AnimatedContentScope as TransitionScope
import app.signin.SignUpViewModel as TutorialViewModel
import androidx.compose.ui.Modifier as ScreenModifier
import usercollections.UserCollectionsViewModel
import userpictures.UserPicturesViewModel
import useruploads.UserUploadsViewModel

// Content of one destination; screenId selects which screen and view model are shown.
class ComposableScreen(
    val factory: ScreenViewModelFactory,
    val routeRegistry: RouteRegistry,
    val renderer: ScreenRenderer,
    val modifier: ScreenModifier,
    val screenId: Int,
) : (TransitionScope, String?, Composer, Int) -> Unit {
    // The graph runs a destination's content as this plain function (see compiledScreen).
    private val content = compiledScreen { argument -> Content(this, argument) }

    /**
     * Satisfies the function type the class implements by forwarding all four values to content.
     * The Composer and the changed flags are the extra parameters Compose attaches to a composable
     * call, and they are passed on untouched, so the graph can hold this object wherever it
     * expects a destination's content.
     */
    override fun invoke(scope: TransitionScope, argument: String?, composer: Composer, changed: Int) = content(scope, argument, composer, changed)

    /**
     * Used by Content for screenId 26. The argument is mandatory. A null argument throws
     * NullPointerException at the !!, and a parsed value of any type other than
     * PurchaseScreenArgument fails require with IllegalArgumentException. In both cases the view
     * model is never created without its purchase extra.
     */
    @Composable
    private fun PurchaseContent(scope: TransitionScope, argument: String?) {
        val provider = PurchaseScreen
        val args = MutableCreationExtras()
        val screenArgument = ScreenArgument.parseScreenArgument(argument!!)
        // require both checks the type and smart-casts screenArgument, so the next line stores it
        // under the purchase key with the narrowed type and needs no explicit cast.
        require(screenArgument is PurchaseScreenArgument)
        args[ScreenArgumentKeys.purchase] = screenArgument

        // viewModel looks the instance up in the current ViewModelStoreOwner under a key derived
        // from the class. The factory and these extras are used only when no instance exists yet,
        // so a later composition with a different argument string gets back the first
        // PurchaseViewModel unchanged.
        val viewModel: ScreenViewModel = viewModel<PurchaseViewModel>(
            factory = factory,
            extras = args
        )
        // The view model is declared as the base ViewModel type so this check is written against
        // the base. A view model that implements ScreenStateHolder supplies its own colorScheme
        // flow. Any other gets a new MutableStateFlow whose starting value is IdleScreenState.
        val screenState = if (viewModel is ScreenStateHolder) viewModel.colorScheme else MutableStateFlow(IdleScreenState)

        // Runs on every composition of this composable, before ScreenHost is called, passing the
        // route object together with whichever flow was chosen above.
        routeRegistry.register(provider, screenState)

        // The cast cannot fail because viewModel<PurchaseViewModel> already returns that type; it
        // only narrows from the base declaration. This is the one destination whose state is read
        // from a property named uiState.
        ScreenHost(
            renderer,
            (viewModel as PurchaseViewModel).uiState,
            modifier
        )
    }

    /**
     * Used by Content for screenId 27. The argument is required. Null throws at the !!, and a
     * parsed value that is not an ArtistIdScreenArgument throws ClassCastException from the as
     * cast before any view model is looked up.
     */
    @Composable
    private fun ArtistContent(scope: TransitionScope, argument: String?) {
        val provider = ArtistScreen
        val args = MutableCreationExtras()
        args[ScreenArgumentKeys.artistId] = ScreenArgument.parseScreenArgument(argument!!) as ArtistIdScreenArgument

        val viewModel: ScreenViewModel = viewModel<ArtistViewModel>(
            factory = factory,
            extras = args
        )
        val screenState = if (viewModel is ScreenStateHolder) viewModel.colorScheme else MutableStateFlow(IdleScreenState)

        routeRegistry.register(provider, screenState)

        ScreenHost(
            renderer,
            (viewModel as ArtistViewModel).state,
            modifier
        )
    }

    /**
     * Used by Content for screenId 28. It builds no extras and never reads argument, so a route
     * string, if one is passed, is not parsed at all.
     */
    @Composable
    private fun MainContent(scope: TransitionScope, argument: String?) {
        val provider = MainScreen
        // With no extras given, viewModel falls back to the store owner's default creation extras,
        // or empty ones, so MainViewModel is built from what the factory can supply on its own.
        val viewModel: ScreenViewModel = viewModel<MainViewModel>(
            factory = factory
        )
        // The same fallback rule as every other destination: a flow fixed at IdleScreenState
        // unless MainViewModel implements ScreenStateHolder.
        val screenState = if (viewModel is ScreenStateHolder) viewModel.colorScheme else MutableStateFlow(IdleScreenState)

        routeRegistry.register(provider, screenState)

        ScreenHost(
            renderer,
            (viewModel as MainViewModel).state,
            modifier
        )
    }

    /**
     * Dispatches on screenId with one branch per destination. Ids 0 to 25 are written inline and
     * 26 to 28 delegate to the private composables above. Every other value, including negative
     * ones and anything above 28, falls into the else branch and renders the connections
     * destination; for example, screenId 29 and -1 both produce ConnectionsViewModel. Argument
     * handling differs by branch: some ignore it, some add it only when non-null, some require it
     * and throw otherwise, and two store a fixed object instead.
     */
    @Composable
    fun Content(scope: TransitionScope, argument: String?) {
        when (screenId) {
            // No extras are built. ProvideUsViewModel comes from the factory alone and the route
            // argument is not read.
            0 -> {
                val provider = ProvideUsScreen
                val viewModel: ScreenViewModel = viewModel<ProvideUsViewModel>(
                    factory = factory
                )
                val screenState = if (viewModel is ScreenStateHolder) viewModel.colorScheme else MutableStateFlow(IdleScreenState)

                routeRegistry.register(provider, screenState)

                ScreenHost(
                    renderer,
                    (viewModel as ProvideUsViewModel).state,
                    modifier
                )
            }

            // The error argument is optional here. When argument is null the extras stay empty and
            // ErrorReportViewModel is created without an error entry. A non-null string that
            // parses to anything other than ErrorScreenArgument throws ClassCastException instead.
            1 -> {
                val provider = ErrorReportScreen
                val args = MutableCreationExtras()
                // The extras are filled before viewModel is called because they are consulted only
                // when the instance is first created; adding an entry afterwards would have no
                // effect.
                if (argument != null) {
                    args[ScreenArgumentKeys.error] = ScreenArgument.parseScreenArgument(argument) as ErrorScreenArgument
                }

                val viewModel: ScreenViewModel = viewModel<ErrorReportViewModel>(
                    factory = factory,
                    extras = args
                )
                val screenState = if (viewModel is ScreenStateHolder) viewModel.colorScheme else MutableStateFlow(IdleScreenState)

                routeRegistry.register(provider, screenState)

                ScreenHost(
                    renderer,
                    (viewModel as ErrorReportViewModel).state,
                    modifier
                )
            }

            // Same optional error extra as branch 1, here feeding EmptyContentViewModel. A null
            // argument gives empty extras, and a wrong parsed type throws from the cast.
            2 -> {
                val provider = EmptyContentScreen
                val args = MutableCreationExtras()
                if (argument != null) {
                    args[ScreenArgumentKeys.error] = ScreenArgument.parseScreenArgument(argument) as ErrorScreenArgument
                }

                val viewModel: ScreenViewModel = viewModel<EmptyContentViewModel>(
                    factory = factory,
                    extras = args
                )
                val screenState = if (viewModel is ScreenStateHolder) viewModel.colorScheme else MutableStateFlow(IdleScreenState)

                routeRegistry.register(provider, screenState)

                ScreenHost(
                    renderer,
                    (viewModel as EmptyContentViewModel).state,
                    modifier
                )
            }

            // Takes no extras and ignores argument. NoItemsTertiaryViewModel is obtained from the
            // factory alone, then registered and rendered through its state property.
            3 -> {
                val provider = NoItemsTertiaryScreen
                val viewModel: ScreenViewModel = viewModel<NoItemsTertiaryViewModel>(
                    factory = factory
                )
                val screenState = if (viewModel is ScreenStateHolder) viewModel.colorScheme else MutableStateFlow(IdleScreenState)

                routeRegistry.register(provider, screenState)

                ScreenHost(
                    renderer,
                    (viewModel as NoItemsTertiaryViewModel).state,
                    modifier
                )
            }

            // Another branch with no extras, for NoItemsSecondaryViewModel. The argument string is
            // never parsed, so any value, including null, is accepted.
            4 -> {
                val provider = NoItemsSecondaryScreen
                val viewModel: ScreenViewModel = viewModel<NoItemsSecondaryViewModel>(
                    factory = factory
                )
                val screenState = if (viewModel is ScreenStateHolder) viewModel.colorScheme else MutableStateFlow(IdleScreenState)

                routeRegistry.register(provider, screenState)

                ScreenHost(
                    renderer,
                    (viewModel as NoItemsSecondaryViewModel).state,
                    modifier
                )
            }

            // Optional error extra, as in branch 1. The parsed ErrorScreenArgument is attached
            // only when a route string is present, and the screen is then rendered from
            // ErrorViewModel's state property.
            5 -> {
                val provider = ErrorScreen
                val args = MutableCreationExtras()
                if (argument != null) {
                    args[ScreenArgumentKeys.error] = ScreenArgument.parseScreenArgument(argument) as ErrorScreenArgument
                }

                val viewModel: ScreenViewModel = viewModel<ErrorViewModel>(
                    factory = factory,
                    extras = args
                )
                val screenState = if (viewModel is ScreenStateHolder) viewModel.colorScheme else MutableStateFlow(IdleScreenState)

                routeRegistry.register(provider, screenState)

                ScreenHost(
                    renderer,
                    (viewModel as ErrorViewModel).state,
                    modifier
                )
            }

            // No extras. ErrorWifiViewModel is built from the factory alone and argument is not
            // read.
            6 -> {
                val provider = ErrorWifiScreen
                val viewModel: ScreenViewModel = viewModel<ErrorWifiViewModel>(
                    factory = factory
                )
                val screenState = if (viewModel is ScreenStateHolder) viewModel.colorScheme else MutableStateFlow(IdleScreenState)

                routeRegistry.register(provider, screenState)

                ScreenHost(
                    renderer,
                    (viewModel as ErrorWifiViewModel).state,
                    modifier
                )
            }

            // Optional error extra for ExportViewModel. A null argument leaves the extras empty
            // rather than failing, unlike the mandatory-argument branches further down.
            7 -> {
                val provider = ExportScreen
                val args = MutableCreationExtras()
                if (argument != null) {
                    args[ScreenArgumentKeys.error] = ScreenArgument.parseScreenArgument(argument) as ErrorScreenArgument
                }

                val viewModel: ScreenViewModel = viewModel<ExportViewModel>(
                    factory = factory,
                    extras = args
                )
                val screenState = if (viewModel is ScreenStateHolder) viewModel.colorScheme else MutableStateFlow(IdleScreenState)

                routeRegistry.register(provider, screenState)

                // This view model exposes its state through a flow() call rather than a property.
                // The call is made each time this branch composes, and its result goes straight to
                // ScreenHost.
                ScreenHost(
                    renderer,
                    (viewModel as ExportViewModel).flow(),
                    modifier
                )
            }

            // Optional error extra for NoResultsViewModel, with the same null and wrong-type
            // behaviour as branch 1.
            8 -> {
                val provider = NoResultsScreen
                val args = MutableCreationExtras()
                if (argument != null) {
                    args[ScreenArgumentKeys.error] = ScreenArgument.parseScreenArgument(argument) as ErrorScreenArgument
                }

                val viewModel: ScreenViewModel = viewModel<NoResultsViewModel>(
                    factory = factory,
                    extras = args
                )
                val screenState = if (viewModel is ScreenStateHolder) viewModel.colorScheme else MutableStateFlow(IdleScreenState)

                routeRegistry.register(provider, screenState)

                ScreenHost(
                    renderer,
                    (viewModel as NoResultsViewModel).state,
                    modifier
                )
            }

            // No extras. NoItemsViewModel comes from the factory alone and its state property is
            // rendered.
            9 -> {
                val provider = NoItemsScreen
                val viewModel: ScreenViewModel = viewModel<NoItemsViewModel>(
                    factory = factory
                )
                val screenState = if (viewModel is ScreenStateHolder) viewModel.colorScheme else MutableStateFlow(IdleScreenState)

                routeRegistry.register(provider, screenState)

                ScreenHost(
                    renderer,
                    (viewModel as NoItemsViewModel).state,
                    modifier
                )
            }

            // No extras and no argument parsing. The route object OverviewScreen is registered
            // together with OverviewViewModel's flow or the idle fallback.
            10 -> {
                val provider = OverviewScreen
                val viewModel: ScreenViewModel = viewModel<OverviewViewModel>(
                    factory = factory
                )
                val screenState = if (viewModel is ScreenStateHolder) viewModel.colorScheme else MutableStateFlow(IdleScreenState)

                routeRegistry.register(provider, screenState)

                ScreenHost(
                    renderer,
                    (viewModel as OverviewViewModel).state,
                    modifier
                )
            }

            // No extras. BlankStateViewModel is obtained from the factory alone and rendered from
            // its state property.
            11 -> {
                val provider = BlankStateScreen
                val viewModel: ScreenViewModel = viewModel<BlankStateViewModel>(
                    factory = factory
                )
                val screenState = if (viewModel is ScreenStateHolder) viewModel.colorScheme else MutableStateFlow(IdleScreenState)

                routeRegistry.register(provider, screenState)

                ScreenHost(
                    renderer,
                    (viewModel as BlankStateViewModel).state,
                    modifier
                )
            }

            // Optional error extra for RetryViewModel. Null gives empty extras, and a non-error
            // parse throws ClassCastException.
            12 -> {
                val provider = RetryScreen
                val args = MutableCreationExtras()
                if (argument != null) {
                    args[ScreenArgumentKeys.error] = ScreenArgument.parseScreenArgument(argument) as ErrorScreenArgument
                }

                val viewModel: ScreenViewModel = viewModel<RetryViewModel>(
                    factory = factory,
                    extras = args
                )
                val screenState = if (viewModel is ScreenStateHolder) viewModel.colorScheme else MutableStateFlow(IdleScreenState)

                routeRegistry.register(provider, screenState)

                ScreenHost(
                    renderer,
                    (viewModel as RetryViewModel).state,
                    modifier
                )
            }

            // No extras; the argument is ignored.
            13 -> {
                val provider = OnboardingScreen
                val viewModel: ScreenViewModel = viewModel<OnboardingViewModel>(
                    factory = factory
                )
                val screenState = if (viewModel is ScreenStateHolder) viewModel.colorScheme else MutableStateFlow(IdleScreenState)

                routeRegistry.register(provider, screenState)

                // OnboardingViewModel, like the view models in branches 7, 16 and 19, is read
                // through flow() instead of a state property.
                ScreenHost(
                    renderer,
                    (viewModel as OnboardingViewModel).flow(),
                    modifier
                )
            }

            // The folder argument is mandatory. A null argument throws NullPointerException at the
            // !!, and a parsed value that is not a FolderScreenArgument throws ClassCastException,
            // so FolderViewModel is never created without its folder extra.
            14 -> {
                val provider = FolderScreen
                val args = MutableCreationExtras()
                args[ScreenArgumentKeys.folder] = ScreenArgument.parseScreenArgument(argument!!) as FolderScreenArgument

                val viewModel: ScreenViewModel = viewModel<FolderViewModel>(
                    factory = factory,
                    extras = args
                )
                val screenState = if (viewModel is ScreenStateHolder) viewModel.colorScheme else MutableStateFlow(IdleScreenState)

                routeRegistry.register(provider, screenState)

                ScreenHost(
                    renderer,
                    (viewModel as FolderViewModel).state,
                    modifier
                )
            }

            // The argument string is ignored entirely. The same FullScreenImageScreenArgument
            // object is stored under the fullScreenImage key on every composition, so the view
            // model receives identical extras whatever the route carried.
            15 -> {
                val provider = FullScreenImageScreen
                val args = MutableCreationExtras()
                args[ScreenArgumentKeys.fullScreenImage] = FullScreenImageScreenArgument

                val viewModel: ScreenViewModel = viewModel<FullScreenImageViewModel>(
                    factory = factory,
                    extras = args
                )
                val screenState = if (viewModel is ScreenStateHolder) viewModel.colorScheme else MutableStateFlow(IdleScreenState)

                routeRegistry.register(provider, screenState)

                ScreenHost(
                    renderer,
                    (viewModel as FullScreenImageViewModel).state,
                    modifier
                )
            }

            // The paywall argument is mandatory and checked by cast. Null throws at the !!, and
            // any parsed type other than PaywallScreenArgument throws ClassCastException before
            // the view model is looked up.
            16 -> {
                val provider = PaywallScreen
                val args = MutableCreationExtras()
                args[ScreenArgumentKeys.paywall] = ScreenArgument.parseScreenArgument(argument!!) as PaywallScreenArgument

                val viewModel: ScreenViewModel = viewModel<PaywallViewModel>(
                    factory = factory,
                    extras = args
                )
                val screenState = if (viewModel is ScreenStateHolder) viewModel.colorScheme else MutableStateFlow(IdleScreenState)

                routeRegistry.register(provider, screenState)

                // PaywallViewModel's state is read through flow(), called on each composition of
                // this branch.
                ScreenHost(
                    renderer,
                    (viewModel as PaywallViewModel).flow(),
                    modifier
                )
            }

            // Like branch 15, this stores a fixed object, ImagePreviewScreenArgument, under the
            // imagePreview key and never parses the route string.
            17 -> {
                val provider = ImagePreviewScreen
                val args = MutableCreationExtras()
                args[ScreenArgumentKeys.imagePreview] = ImagePreviewScreenArgument

                val viewModel: ScreenViewModel = viewModel<ImagePreviewViewModel>(
                    factory = factory,
                    extras = args
                )
                val screenState = if (viewModel is ScreenStateHolder) viewModel.colorScheme else MutableStateFlow(IdleScreenState)

                routeRegistry.register(provider, screenState)

                ScreenHost(
                    renderer,
                    (viewModel as ImagePreviewViewModel).state,
                    modifier
                )
            }

            // No extras. HelpAndSupportViewModel is built from the factory alone.
            18 -> {
                val provider = HelpAndSupportScreen
                val viewModel: ScreenViewModel = viewModel<HelpAndSupportViewModel>(
                    factory = factory
                )
                val screenState = if (viewModel is ScreenStateHolder) viewModel.colorScheme else MutableStateFlow(IdleScreenState)

                routeRegistry.register(provider, screenState)

                ScreenHost(
                    renderer,
                    (viewModel as HelpAndSupportViewModel).state,
                    modifier
                )
            }

            // A non-null argument is still required by the !!, but the parsed value is stored only
            // when it is an ImageSizeWarningScreenArgument. Any other type is dropped silently and
            // the view model gets empty extras. This is unlike the require and cast checks in the
            // other mandatory-argument branches, which throw.
            19 -> {
                val provider = ImageSizeWarningScreen
                val args = MutableCreationExtras()
                val screenArgument = ScreenArgument.parseScreenArgument(argument!!)
                if (screenArgument is ImageSizeWarningScreenArgument) {
                    args[ScreenArgumentKeys.imageSizeWarning] = screenArgument
                }

                val viewModel: ScreenViewModel = viewModel<ImageSizeWarningViewModel>(
                    factory = factory,
                    extras = args
                )
                val screenState = if (viewModel is ScreenStateHolder) viewModel.colorScheme else MutableStateFlow(IdleScreenState)

                routeRegistry.register(provider, screenState)

                // ImageSizeWarningViewModel exposes its state through flow() rather than a
                // property.
                ScreenHost(
                    renderer,
                    (viewModel as ImageSizeWarningViewModel).flow(),
                    modifier
                )
            }

            // The collection id argument is mandatory. Null throws NullPointerException, and a
            // parsed value other than CollectionIdScreenArgument throws ClassCastException from
            // the cast.
            20 -> {
                val provider = LightboxScreen
                val args = MutableCreationExtras()
                args[ScreenArgumentKeys.collectionId] = ScreenArgument.parseScreenArgument(argument!!) as CollectionIdScreenArgument

                val viewModel: ScreenViewModel = viewModel<LightboxViewModel>(
                    factory = factory,
                    extras = args
                )
                val screenState = if (viewModel is ScreenStateHolder) viewModel.colorScheme else MutableStateFlow(IdleScreenState)

                routeRegistry.register(provider, screenState)

                ScreenHost(
                    renderer,
                    (viewModel as LightboxViewModel).state,
                    modifier
                )
            }

            // No extras. TutorialViewModel is obtained from the factory alone and argument is not
            // read.
            21 -> {
                val provider = TutorialScreen
                val viewModel: ScreenViewModel = viewModel<TutorialViewModel>(
                    factory = factory
                )
                val screenState = if (viewModel is ScreenStateHolder) viewModel.colorScheme else MutableStateFlow(IdleScreenState)

                routeRegistry.register(provider, screenState)

                ScreenHost(
                    renderer,
                    (viewModel as TutorialViewModel).state,
                    modifier
                )
            }

            // No extras; UserCollectionsViewModel is built from the factory and rendered from its
            // state property.
            22 -> {
                val provider = UserCollectionsScreen
                val viewModel: ScreenViewModel = viewModel<UserCollectionsViewModel>(
                    factory = factory
                )
                val screenState = if (viewModel is ScreenStateHolder) viewModel.colorScheme else MutableStateFlow(IdleScreenState)

                routeRegistry.register(provider, screenState)

                ScreenHost(
                    renderer,
                    (viewModel as UserCollectionsViewModel).state,
                    modifier
                )
            }

            // No extras. Id 23 maps to UserUploadsScreen and UserUploadsViewModel, and id 24 below
            // maps to the pictures destination.
            23 -> {
                val provider = UserUploadsScreen
                val viewModel: ScreenViewModel = viewModel<UserUploadsViewModel>(
                    factory = factory
                )
                val screenState = if (viewModel is ScreenStateHolder) viewModel.colorScheme else MutableStateFlow(IdleScreenState)

                routeRegistry.register(provider, screenState)

                ScreenHost(
                    renderer,
                    (viewModel as UserUploadsViewModel).state,
                    modifier
                )
            }

            // No extras. UserPicturesViewModel comes from the factory alone.
            24 -> {
                val provider = UserPicturesScreen
                val viewModel: ScreenViewModel = viewModel<UserPicturesViewModel>(
                    factory = factory
                )
                val screenState = if (viewModel is ScreenStateHolder) viewModel.colorScheme else MutableStateFlow(IdleScreenState)

                routeRegistry.register(provider, screenState)

                ScreenHost(
                    renderer,
                    (viewModel as UserPicturesViewModel).state,
                    modifier
                )
            }

            // Same checks as PurchaseContent. Null throws at the !!, and a parsed type other than
            // ThankYouScreenArgument fails require with IllegalArgumentException, which also
            // smart-casts the value for the store below.
            25 -> {
                val provider = ThankYouScreen
                val args = MutableCreationExtras()
                val screenArgument = ScreenArgument.parseScreenArgument(argument!!)
                require(screenArgument is ThankYouScreenArgument)
                args[ScreenArgumentKeys.thankYou] = screenArgument

                val viewModel: ScreenViewModel = viewModel<ThankYouViewModel>(
                    factory = factory,
                    extras = args
                )
                val screenState = if (viewModel is ScreenStateHolder) viewModel.colorScheme else MutableStateFlow(IdleScreenState)

                routeRegistry.register(provider, screenState)

                ScreenHost(
                    renderer,
                    (viewModel as ThankYouViewModel).state,
                    modifier
                )
            }

            // Ids 26 to 28 run the same steps as the inline branches but from separate
            // composables. Each call passes scope and argument through unchanged.
            26 -> PurchaseContent(scope, argument)

            27 -> ArtistContent(scope, argument)

            28 -> MainContent(scope, argument)

            else -> {
                // Default destination for every id not matched above. Its connections argument is
                // mandatory and checked by cast. For example, screenId 30 with a null argument
                // throws NullPointerException here rather than rendering anything, and a wrong
                // parsed type throws ClassCastException.
                val provider = ConnectionsScreen
                val args = MutableCreationExtras()
                args[ScreenArgumentKeys.connections] = ScreenArgument.parseScreenArgument(argument!!) as ConnectionsScreenArgument

                val viewModel: ScreenViewModel = viewModel<ConnectionsViewModel>(
                    factory = factory,
                    extras = args
                )
                val screenState = if (viewModel is ScreenStateHolder) viewModel.colorScheme else MutableStateFlow(IdleScreenState)

                routeRegistry.register(provider, screenState)

                // ConnectionsViewModel is the one destination whose state is read from a property
                // named stateFlow.
                ScreenHost(
                    renderer,
                    (viewModel as ConnectionsViewModel).stateFlow,
                    modifier
                )
            }
        }
    }
}
