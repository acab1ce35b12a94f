package app.feed

import app.ads.NavGraphScreens
import app.feed.render.FeedContext
import app.home.HomeViewModel
import app.navigation.FirstRun
import app.navigation.FolderRoute
import app.navigation.HomeRoute
import app.navigation.IndexRoute
import app.navigation.Navigator
import app.navigation.OssLicensesRoute
import app.navigation.PaywallRoute
import app.navigation.PlaybackRoute
import app.navigation.RewardAdInternalRoute
import app.navigation.ScreenRoute0
import app.navigation.ScreenRoute1
import app.navigation.ScreenRoute11
import app.navigation.ScreenRoute12
import app.navigation.ScreenRoute14
import app.navigation.ScreenRoute2
import app.navigation.ScreenRoute25
import app.navigation.ScreenRoute26
import app.navigation.ScreenRoute27
import app.navigation.ScreenRoute28
import app.navigation.ScreenRoute29
import app.navigation.ScreenRoute3
import app.navigation.ScreenRoute4
import app.navigation.ScreenRoute5
import app.navigation.ScreenRoute6
import app.navigation.ScreenRoute7
import app.navigation.ScreenRoute8
import app.navigation.ScreenRoute9
import app.navigation.SearchRoute
import app.navigation.SettingsRoute
import app.navigation.ShowcaseAdsRoute
import app.navigation.ShowcaseIosNativeFeedRoute
import app.navigation.ShowcaseTypefaceRoute
import app.navigation.SignUpRoute
import app.navigation.ViewModelScreenRoute0
import app.navigation.ViewModelScreenRoute1
import app.navigation.ViewModelScreenRoute2
import app.navigation.screens.ComposableScreen
import app.navigation.screens.ScreenContentLambda
import app.navigation.screens.ViewModelScreenLambda
import app.playback.PlaybackLambda
import app.render.RenderContext
import app.viewmodel2.MainViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * One class stands in for several lambdas, and kind picks which one runs. The untyped constructor
 * fields mean different things per kind, and each branch casts them to the types it expects, so a
 * wrong pairing fails with ClassCastException only when invoke runs.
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
        // Kinds 0 and 1 give back a FeedCancelable wrapping the job, or null when no job was
        // started, tagged with the same kind so the disposal side can tell the two apart.
        when (kind) {
            0 -> {
                // For kind 0, state is an L7.x_2, scope is a CoroutineScope, context is a
                // FeedContext, pages is a List and owner is a c8.V_2.
                val state = state as L7.x_2
                // When state.m.a() is true no coroutine is launched and the job is null.
                val job = if (state.m.a()) null else (scope as CoroutineScope).launch(block = FeedRefreshJob(context as FeedContext, state, pages as List<*>, owner as c8.V_2, null))
                return FeedCancelable(job, 0)
            }
            1 -> {
                // Kind 1 mirrors kind 0, but state is a J7.A_2, the check is on state.f, and pages
                // must be an ArrayList rather than any List.
                val state = state as J7.A_2
                // When state.f.a() is true no coroutine is launched and the job is null.
                val job = if (state.f.a()) null else (scope as CoroutineScope).launch(block = FeedLoadJob(context as FeedContext, state, pages as ArrayList<*>, owner as c8.V_2, null))
                return FeedCancelable(job, 1)
            }
            else -> {
                // Any kind other than 0 or 1 registers the screens. Here state is the
                // RenderContext, scope the MainViewModel, context the Navigator and pages the
                // o8.q_2, and value must be a qb.z.
                NavGraphScreens.screen(
                    value as qb.z,
                    state as RenderContext,
                    FolderRoute,
                    k8.a_2(826984322, ComposableScreen(scope as MainViewModel, context as Navigator, state, pages as o8.q_2, 10), true)
                )
                NavGraphScreens.screen(
                    value,
                    state,
                    IndexRoute,
                    k8.a_2(-1306613397, ComposableScreen(scope as MainViewModel, context as Navigator, state, pages, 20), true)
                )
                NavGraphScreens.screen(
                    value,
                    state,
                    ScreenRoute27,
                    k8.a_2(-544732086, ComposableScreen(scope as MainViewModel, context as Navigator, state, pages, 27), true)
                )
                NavGraphScreens.screen(
                    value,
                    state,
                    ScreenRoute28,
                    k8.a_2(217149225, ComposableScreen(scope as MainViewModel, context as Navigator, state, pages, 28), true)
                )
                // Playback uses PlaybackLambda rather than ComposableScreen, so it takes no screen
                // index.
                NavGraphScreens.screen(
                    value,
                    state,
                    PlaybackRoute,
                    k8.a_2(979030536, PlaybackLambda(scope as MainViewModel, context as Navigator, state, pages), true)
                )
                NavGraphScreens.screen(
                    value,
                    state,
                    ScreenRoute29,
                    k8.a_2(1740911847, ComposableScreen(scope as MainViewModel, context as Navigator, state, pages, 29), true)
                )
                // The three ViewModel routes have their own index range, 0 to 2, separate from the
                // ComposableScreen indices.
                NavGraphScreens.screen(
                    value,
                    state,
                    ViewModelScreenRoute0,
                    k8.a_2(-1792174138, ViewModelScreenLambda(scope as MainViewModel, context as Navigator, state, pages, 0), true)
                )
                NavGraphScreens.screen(
                    value,
                    state,
                    ViewModelScreenRoute1,
                    k8.a_2(-1030292827, ViewModelScreenLambda(scope as MainViewModel, context as Navigator, state, pages, 1), true)
                )
                NavGraphScreens.screen(
                    value,
                    state,
                    ViewModelScreenRoute2,
                    k8.a_2(-268411516, ViewModelScreenLambda(scope as MainViewModel, context as Navigator, state, pages, 2), true)
                )
                NavGraphScreens.screen(
                    value,
                    state,
                    ScreenRoute0,
                    k8.a_2(493469795, ComposableScreen(scope as MainViewModel, context as Navigator, state, pages, 0), true)
                )
                NavGraphScreens.screen(
                    value,
                    state,
                    ScreenRoute1,
                    k8.a_2(1168214241, ComposableScreen(scope as MainViewModel, context as Navigator, state, pages, 1), true)
                )
                NavGraphScreens.screen(
                    value,
                    state,
                    ScreenRoute2,
                    k8.a_2(1930095552, ComposableScreen(scope as MainViewModel, context as Navigator, state, pages, 2), true)
                )
                NavGraphScreens.screen(
                    value,
                    state,
                    ScreenRoute3,
                    k8.a_2(-1602990433, ComposableScreen(scope as MainViewModel, context as Navigator, state, pages, 3), true)
                )
                NavGraphScreens.screen(
                    value,
                    state,
                    ScreenRoute4,
                    k8.a_2(-841109122, ComposableScreen(scope as MainViewModel, context as Navigator, state, pages, 4), true)
                )
                NavGraphScreens.screen(
                    value,
                    state,
                    ScreenRoute5,
                    k8.a_2(-79227811, ComposableScreen(scope as MainViewModel, context as Navigator, state, pages, 5), true)
                )
                NavGraphScreens.screen(
                    value,
                    state,
                    ScreenRoute6,
                    k8.a_2(682653500, ComposableScreen(scope as MainViewModel, context as Navigator, state, pages, 6), true)
                )
                NavGraphScreens.screen(
                    value,
                    state,
                    ScreenRoute7,
                    k8.a_2(1444534811, ComposableScreen(scope as MainViewModel, context as Navigator, state, pages, 7), true)
                )
                NavGraphScreens.screen(
                    value,
                    state,
                    ScreenRoute8,
                    k8.a_2(-2088551174, ComposableScreen(scope as MainViewModel, context as Navigator, state, pages, 8), true)
                )
                NavGraphScreens.screen(
                    value,
                    state,
                    ScreenRoute9,
                    k8.a_2(-1326669863, ComposableScreen(scope as MainViewModel, context as Navigator, state, pages, 9), true)
                )
                NavGraphScreens.screen(
                    value,
                    state,
                    ScreenRoute11,
                    k8.a_2(-564788552, ComposableScreen(scope as MainViewModel, context as Navigator, state, pages, 11), true)
                )
                NavGraphScreens.screen(
                    value,
                    state,
                    ScreenRoute12,
                    k8.a_2(-983268894, ComposableScreen(scope as MainViewModel, context as Navigator, state, pages, 12), true)
                )
                // FirstRun follows the numbered routes and takes ComposableScreen index 13.
                NavGraphScreens.screen(
                    value,
                    state,
                    FirstRun,
                    k8.a_2(-221387583, ComposableScreen(scope as MainViewModel, context as Navigator, state, pages, 13), true)
                )
                NavGraphScreens.screen(
                    value,
                    state,
                    ScreenRoute14,
                    k8.a_2(540493728, ComposableScreen(scope as MainViewModel, context as Navigator, state, pages, 14), true)
                )
                // Home is the only screen built from owner, cast to HomeViewModel, rather than
                // from scope.
                NavGraphScreens.screen(
                    value,
                    state,
                    HomeRoute,
                    k8.a_2(1302375039, ScreenContentLambda(owner as HomeViewModel, context as Navigator, state, pages), true)
                )
                // The indices from here are 15 to 26, skipping 20 because Index already uses it.
                // Each index must match the route it is registered for.
                NavGraphScreens.screen(
                    value,
                    state,
                    OssLicensesRoute,
                    k8.a_2(2064256350, ComposableScreen(scope as MainViewModel, context as Navigator, state, pages, 15), true)
                )
                NavGraphScreens.screen(
                    value,
                    state,
                    PaywallRoute,
                    k8.a_2(-1468829635, ComposableScreen(scope as MainViewModel, context as Navigator, state, pages, 16), true)
                )
                NavGraphScreens.screen(
                    value,
                    state,
                    RewardAdInternalRoute,
                    k8.a_2(-706948324, ComposableScreen(scope as MainViewModel, context as Navigator, state, pages, 17), true)
                )
                NavGraphScreens.screen(
                    value,
                    state,
                    SearchRoute,
                    k8.a_2(54932987, ComposableScreen(scope as MainViewModel, context as Navigator, state, pages, 18), true)
                )
                NavGraphScreens.screen(
                    value,
                    state,
                    SettingsRoute,
                    k8.a_2(816814298, ComposableScreen(scope as MainViewModel, context as Navigator, state, pages, 19), true)
                )
                NavGraphScreens.screen(
                    value,
                    state,
                    SignUpRoute,
                    k8.a_2(1578695609, ComposableScreen(scope as MainViewModel, context as Navigator, state, pages, 21), true)
                )
                NavGraphScreens.screen(
                    value,
                    state,
                    ShowcaseAdsRoute,
                    k8.a_2(1160215267, ComposableScreen(scope as MainViewModel, context as Navigator, state, pages, 22), true)
                )
                NavGraphScreens.screen(
                    value,
                    state,
                    ShowcaseIosNativeFeedRoute,
                    k8.a_2(1922096578, ComposableScreen(scope as MainViewModel, context as Navigator, state, pages, 23), true)
                )
                NavGraphScreens.screen(
                    value,
                    state,
                    ShowcaseTypefaceRoute,
                    k8.a_2(-1610989407, ComposableScreen(scope as MainViewModel, context as Navigator, state, pages, 24), true)
                )
                NavGraphScreens.screen(
                    value,
                    state,
                    ScreenRoute25,
                    k8.a_2(-849108096, ComposableScreen(scope as MainViewModel, context as Navigator, state, pages, 25), true)
                )
                NavGraphScreens.screen(
                    value,
                    state,
                    ScreenRoute26,
                    k8.a_2(-87226785, ComposableScreen(scope as MainViewModel, context as Navigator, state, pages, 26), true)
                )
                // Registration has no result to return, so this branch gives back Unit.
                return Unit
            }
        }
    }
}
