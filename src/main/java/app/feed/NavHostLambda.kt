/*
 * Dispatches on kind. Kinds 0 and 1 take a lazy grid state and launch a feed job (FeedRefreshJob
 * or FeedLoadJob) on the given coroutine scope, but only when the grid is not scrolling. Either
 * way the job, which may be null, is wrapped in a FeedCancelable that carries the same kind
 * number. Every other kind treats its argument as a NavGraphBuilder and registers each route
 * through NavGraphScreens.screen. Each route is paired with a composableLambdaInstance whose
 * content is built from the same constructor fields. The fields are untyped, so the caller must
 * pass exactly the types that its kind casts them to.
 */
package app.feed

import app.ads.NavGraphScreens
import app.feed.render.ItemSorter as FeedContext
import app.home.HomeViewModel
import app.navigation.FirstRun.route as FirstRun
import app.navigation.FolderRoute
import app.navigation.IndexRoute.INDEX as IndexRoute
import app.navigation.CollectionRoute
import app.navigation.ScreenControllerRegistry as Navigator
import app.navigation.OssLicensesRoute.OSS_LICENSES as OssLicensesRoute
import app.navigation.PaywallRoute.PAYWALL as PaywallRoute
import app.navigation.PlaybackRoute
import app.navigation.RewardAdInternalRoute.REWARD_AD_INTERNAL as RewardAdInternalRoute
import app.navigation.ErrorAppUpdateRequired.route as ScreenRoute0
import app.navigation.ErrorDownloadFailed.route as ScreenRoute1
import app.navigation.ErrorTemplate.route as ScreenRoute11
import app.navigation.ErrorUserProfile.route as ScreenRoute12
import app.navigation.ErrorAppShutdown
import app.navigation.FolderRoute.FOLDER as ScreenRoute14
import app.navigation.ErrorNetwork.route as ScreenRoute2
import app.navigation.ThankYouRoute as ScreenRoute25
import app.navigation.PurchaseRoute as ScreenRoute26
import app.navigation.ArtistRoute as ScreenRoute27
import app.navigation.MainRoute as ScreenRoute28
import app.navigation.ConnectionsRoute as ScreenRoute29
import app.navigation.ErrorPermissionSystemMediaDeniedAndroid.route as ScreenRoute3
import app.navigation.ErrorPermissionSystemMediaDeniedIos.route as ScreenRoute4
import app.navigation.ErrorPurchase.route as ScreenRoute5
import app.navigation.ErrorRemoteDataFetch.route as ScreenRoute6
import app.navigation.ErrorRewardAd.route as ScreenRoute7
import app.navigation.ErrorSignIn.route as ScreenRoute8
import app.navigation.ErrorSubscriptionExpired.route as ScreenRoute9
import app.navigation.SearchRoute.SEARCH as SearchRoute
import app.navigation.SettingsRoute.SETTINGS as SettingsRoute
import app.navigation.ShowcaseAdsRoute.SHOWCASE_ADS as ShowcaseAdsRoute
import app.navigation.ShowcaseIosNativeFeedRoute.SHOWCASE_IOS_NATIVE_FEED as ShowcaseIosNativeFeedRoute
import app.navigation.ShowcaseTypefaceRoute.SHOWCASE_TYPEFACE as ShowcaseTypefaceRoute
import app.navigation.SignUpRoute.SIGN_UP as SignUpRoute
import app.navigation.DataConsentRoute as ViewModelScreenRoute0
import app.navigation.DebugSettingsRoute as ViewModelScreenRoute1
import app.navigation.DebugRoute as ViewModelScreenRoute2
import app.navigation.screens.ComposableScreen
import app.navigation.screens.screenContentLambda as ScreenContentLambda
import app.navigation.screens.dataConsentScreenLambda
import app.navigation.screens.debugScreenLambda
import app.navigation.screens.settingsScreenLambda
import app.playback.ContentLambda as PlaybackLambda
import androidx.navigation.NavGraphBuilder
import app.render.Render as RenderContext
import app.viewmodel2.StateViewModelFactory as MainViewModel
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * All five object fields are typed Any? and cast again on every invoke. A mismatch between kind
 * and the objects passed therefore shows up only as a ClassCastException when invoke runs, never
 * at construction.
 */
class NavHostLambda(
    val state: Any?,
    val scope: Any?,
    val context: Any?,
    val pages: Any?,
    val owner: Any?,
    val kind: Int
) : (Any?) -> Any? {

    // Kinds 0 and 1 are DisposableEffect bodies; any other kind builds the navigation graph.
    override fun invoke(value: Any?): Any? {
        // Negative kinds and every value above 1 fall into the graph-building branch. Nothing
        // checks that kind lies in a particular range.
        when (kind) {
            // The invoke argument value is ignored in this branch; only the constructor fields are
            // read.
            0 -> {
                // For kind 0, state is a LazyStaggeredGridState, scope is a CoroutineScope, context is a
                // FeedContext, pages is a List and owner is a MutableState.
                val state = state as LazyStaggeredGridState
                // While the grid scrolls no coroutine is launched and the job is null.
                val job = if (state.isScrollInProgress) null else (scope as CoroutineScope).launch(block = FeedRefreshJob(context as FeedContext, state, pages as List<*>, owner as MutableState<*>, null) as suspend CoroutineScope.() -> Unit)
                // The scrolling case and the launched case both return a FeedCancelable, so the
                // result of kind 0 is never null, even when no job exists.
                return FeedCancelable(job, 0)
            }
            // Here too the invoke argument is ignored. The differences from kind 0 are the grid
            // state type, the job class FeedLoadJob and the ArrayList cast, which throws for any
            // other List implementation.
            1 -> {
                // Kind 1 mirrors kind 0, but state is a LazyGridState, and pages must be an
                // ArrayList rather than any List.
                val state = state as LazyGridState
                // While the grid scrolls no coroutine is launched and the job is null.
                val job = if (state.isScrollInProgress) null else (scope as CoroutineScope).launch(block = FeedLoadJob(context as FeedContext, state, pages as ArrayList<*>, owner as MutableState<*>, null) as suspend CoroutineScope.() -> Unit)
                // Same shape as the kind 0 result, tagged 1 instead of 0.
                return FeedCancelable(job, 1)
            }
            else -> {
                // Any kind other than 0 or 1 registers the screens. Here state is the
                // RenderContext, scope the MainViewModel, context the Navigator and pages the
                // Modifier, and value must be a NavGraphBuilder.
                NavGraphScreens.screen(
                    value as NavGraphBuilder,
                    state as RenderContext,
                    ErrorAppShutdown,
                    composableLambdaInstance(826984322, true, ComposableScreen(scope as MainViewModel, context as Navigator, state, pages as Modifier, 10))
                )
                // From here on, value, state and pages are used without casts. Kotlin smart-casts
                // them after the casts in the first registration, because value is a parameter and
                // state and pages are final val properties. Removing or moving that first call
                // would stop the later ones from compiling. scope and context, by contrast, are
                // cast again in every call.
                NavGraphScreens.screen(
                    value,
                    state,
                    CollectionRoute,
                    composableLambdaInstance(-1306613397, true, ComposableScreen(scope as MainViewModel, context as Navigator, state, pages, 20))
                )
                // The last ComposableScreen argument is an index. For every route imported under a
                // ScreenRouteN alias, the index equals N, as 27 does here for ArtistRoute.
                NavGraphScreens.screen(
                    value,
                    state,
                    ScreenRoute27,
                    composableLambdaInstance(-544732086, true, ComposableScreen(scope as MainViewModel, context as Navigator, state, pages, 27))
                )
                // MainRoute, aliased ScreenRoute28, takes index 28. ScreenRoute27 to ScreenRoute29
                // are registered before the error routes, even though their indices are the
                // highest.
                NavGraphScreens.screen(
                    value,
                    state,
                    ScreenRoute28,
                    composableLambdaInstance(217149225, true, ComposableScreen(scope as MainViewModel, context as Navigator, state, pages, 28))
                )
                // Playback is built from PlaybackLambda, which takes the same four values as
                // ComposableScreen but no index.
                NavGraphScreens.screen(
                    value,
                    state,
                    PlaybackRoute,
                    composableLambdaInstance(979030536, true, PlaybackLambda(scope as MainViewModel, context as Navigator, state, pages))
                )
                // ConnectionsRoute, under its alias ScreenRoute29, gets index 29, the highest
                // index passed to any ComposableScreen in this branch.
                NavGraphScreens.screen(
                    value,
                    state,
                    ScreenRoute29,
                    composableLambdaInstance(1740911847, true, ComposableScreen(scope as MainViewModel, context as Navigator, state, pages, 29))
                )
                // The three routes aliased ViewModelScreenRoute0 to ViewModelScreenRoute2 each get
                // their own lambda instead of an indexed ComposableScreen. This one pairs
                // DataConsentRoute with dataConsentScreenLambda.
                NavGraphScreens.screen(
                    value,
                    state,
                    ViewModelScreenRoute0,
                    composableLambdaInstance(-1792174138, true, dataConsentScreenLambda(scope as MainViewModel, context as Navigator, state, pages))
                )
                // DebugSettingsRoute, aliased ViewModelScreenRoute1, is paired with
                // settingsScreenLambda. SettingsRoute further down is registered separately, with
                // ComposableScreen index 19.
                NavGraphScreens.screen(
                    value,
                    state,
                    ViewModelScreenRoute1,
                    composableLambdaInstance(-1030292827, true, settingsScreenLambda(scope as MainViewModel, context as Navigator, state, pages))
                )
                // DebugRoute gets debugScreenLambda, the last of the routes with their own lambda
                // before the indexed error routes.
                NavGraphScreens.screen(
                    value,
                    state,
                    ViewModelScreenRoute2,
                    composableLambdaInstance(-268411516, true, debugScreenLambda(scope as MainViewModel, context as Navigator, state, pages))
                )
                // From here through ScreenRoute12, the route argument is the route member of an
                // error object, and the index matches its alias: 0 for ErrorAppUpdateRequired.
                NavGraphScreens.screen(
                    value,
                    state,
                    ScreenRoute0,
                    composableLambdaInstance(493469795, true, ComposableScreen(scope as MainViewModel, context as Navigator, state, pages, 0))
                )
                // ErrorDownloadFailed.route, index 1. Every registration passes the same value and
                // state; only the route and the content differ.
                NavGraphScreens.screen(
                    value,
                    state,
                    ScreenRoute1,
                    composableLambdaInstance(1168214241, true, ComposableScreen(scope as MainViewModel, context as Navigator, state, pages, 1))
                )
                // ErrorNetwork.route, index 2.
                NavGraphScreens.screen(
                    value,
                    state,
                    ScreenRoute2,
                    composableLambdaInstance(1930095552, true, ComposableScreen(scope as MainViewModel, context as Navigator, state, pages, 2))
                )
                // The Android and iOS media-permission-denied errors are separate routes, with
                // indices 3 and 4.
                NavGraphScreens.screen(
                    value,
                    state,
                    ScreenRoute3,
                    composableLambdaInstance(-1602990433, true, ComposableScreen(scope as MainViewModel, context as Navigator, state, pages, 3))
                )
                // The iOS variant is registered alongside the Android one; nothing in this branch
                // checks the platform.
                NavGraphScreens.screen(
                    value,
                    state,
                    ScreenRoute4,
                    composableLambdaInstance(-841109122, true, ComposableScreen(scope as MainViewModel, context as Navigator, state, pages, 4))
                )
                // ErrorPurchase.route, index 5, is a different route from PurchaseRoute, which is
                // registered last with index 26.
                NavGraphScreens.screen(
                    value,
                    state,
                    ScreenRoute5,
                    composableLambdaInstance(-79227811, true, ComposableScreen(scope as MainViewModel, context as Navigator, state, pages, 5))
                )
                // ErrorRemoteDataFetch.route, index 6.
                NavGraphScreens.screen(
                    value,
                    state,
                    ScreenRoute6,
                    composableLambdaInstance(682653500, true, ComposableScreen(scope as MainViewModel, context as Navigator, state, pages, 6))
                )
                // ErrorRewardAd.route, index 7.
                NavGraphScreens.screen(
                    value,
                    state,
                    ScreenRoute7,
                    composableLambdaInstance(1444534811, true, ComposableScreen(scope as MainViewModel, context as Navigator, state, pages, 7))
                )
                // ErrorSignIn.route, index 8.
                NavGraphScreens.screen(
                    value,
                    state,
                    ScreenRoute8,
                    composableLambdaInstance(-2088551174, true, ComposableScreen(scope as MainViewModel, context as Navigator, state, pages, 8))
                )
                // ErrorSubscriptionExpired.route, index 9. Index 10 belongs to ErrorAppShutdown,
                // the first registration in this branch, which is passed as the object itself
                // rather than through a route member.
                NavGraphScreens.screen(
                    value,
                    state,
                    ScreenRoute9,
                    composableLambdaInstance(-1326669863, true, ComposableScreen(scope as MainViewModel, context as Navigator, state, pages, 9))
                )
                // ErrorTemplate.route, index 11.
                NavGraphScreens.screen(
                    value,
                    state,
                    ScreenRoute11,
                    composableLambdaInstance(-564788552, true, ComposableScreen(scope as MainViewModel, context as Navigator, state, pages, 11))
                )
                // ErrorUserProfile.route, index 12.
                NavGraphScreens.screen(
                    value,
                    state,
                    ScreenRoute12,
                    composableLambdaInstance(-983268894, true, ComposableScreen(scope as MainViewModel, context as Navigator, state, pages, 12))
                )
                // FirstRun here is the route member of FirstRun, imported under that name. It
                // takes index 13 even though it has no ScreenRoute alias.
                NavGraphScreens.screen(
                    value,
                    state,
                    FirstRun,
                    composableLambdaInstance(-221387583, true, ComposableScreen(scope as MainViewModel, context as Navigator, state, pages, 13))
                )
                // ScreenRoute14 is the FOLDER constant of FolderRoute, not a route member like the
                // error routes; its index is 14.
                NavGraphScreens.screen(
                    value,
                    state,
                    ScreenRoute14,
                    composableLambdaInstance(540493728, true, ComposableScreen(scope as MainViewModel, context as Navigator, state, pages, 14))
                )
                // The index screen is the only one built from owner, cast to HomeViewModel, rather
                // than from scope.
                NavGraphScreens.screen(
                    value,
                    state,
                    IndexRoute,
                    composableLambdaInstance(1302375039, true, ScreenContentLambda(owner as HomeViewModel, context as Navigator, state, pages))
                )
                // The indices from here are 15 to 26, skipping 20 because Collection already uses it.
                // Each index must match the route it is registered for.
                NavGraphScreens.screen(
                    value,
                    state,
                    OssLicensesRoute,
                    composableLambdaInstance(2064256350, true, ComposableScreen(scope as MainViewModel, context as Navigator, state, pages, 15))
                )
                // PaywallRoute.PAYWALL, index 16.
                NavGraphScreens.screen(
                    value,
                    state,
                    PaywallRoute,
                    composableLambdaInstance(-1468829635, true, ComposableScreen(scope as MainViewModel, context as Navigator, state, pages, 16))
                )
                // RewardAdInternalRoute.REWARD_AD_INTERNAL, index 17.
                NavGraphScreens.screen(
                    value,
                    state,
                    RewardAdInternalRoute,
                    composableLambdaInstance(-706948324, true, ComposableScreen(scope as MainViewModel, context as Navigator, state, pages, 17))
                )
                // SearchRoute.SEARCH, index 18.
                NavGraphScreens.screen(
                    value,
                    state,
                    SearchRoute,
                    composableLambdaInstance(54932987, true, ComposableScreen(scope as MainViewModel, context as Navigator, state, pages, 18))
                )
                // SettingsRoute.SETTINGS takes index 19 and is a separate route from
                // DebugSettingsRoute above.
                NavGraphScreens.screen(
                    value,
                    state,
                    SettingsRoute,
                    composableLambdaInstance(816814298, true, ComposableScreen(scope as MainViewModel, context as Navigator, state, pages, 19))
                )
                // SignUpRoute.SIGN_UP, index 21.
                NavGraphScreens.screen(
                    value,
                    state,
                    SignUpRoute,
                    composableLambdaInstance(1578695609, true, ComposableScreen(scope as MainViewModel, context as Navigator, state, pages, 21))
                )
                // The three showcase constants take indices 22 to 24, in the order ads, iOS native
                // feed, typeface.
                NavGraphScreens.screen(
                    value,
                    state,
                    ShowcaseAdsRoute,
                    composableLambdaInstance(1160215267, true, ComposableScreen(scope as MainViewModel, context as Navigator, state, pages, 22))
                )
                // ShowcaseIosNativeFeedRoute, index 23.
                NavGraphScreens.screen(
                    value,
                    state,
                    ShowcaseIosNativeFeedRoute,
                    composableLambdaInstance(1922096578, true, ComposableScreen(scope as MainViewModel, context as Navigator, state, pages, 23))
                )
                // ShowcaseTypefaceRoute, index 24.
                NavGraphScreens.screen(
                    value,
                    state,
                    ShowcaseTypefaceRoute,
                    composableLambdaInstance(-1610989407, true, ComposableScreen(scope as MainViewModel, context as Navigator, state, pages, 24))
                )
                // ThankYouRoute, aliased ScreenRoute25, index 25.
                NavGraphScreens.screen(
                    value,
                    state,
                    ScreenRoute25,
                    composableLambdaInstance(-849108096, true, ComposableScreen(scope as MainViewModel, context as Navigator, state, pages, 25))
                )
                // PurchaseRoute, aliased ScreenRoute26, index 26, is the last registration.
                NavGraphScreens.screen(
                    value,
                    state,
                    ScreenRoute26,
                    composableLambdaInstance(-87226785, true, ComposableScreen(scope as MainViewModel, context as Navigator, state, pages, 26))
                )
                // The graph branch returns Unit, while kinds 0 and 1 return a FeedCancelable.
                return Unit
            }
        }
    }
}
