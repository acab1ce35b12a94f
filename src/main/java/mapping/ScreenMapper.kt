/*
 * Turns a navigation screen argument into the destination the graph opens. toScreen asks routeOf
 * for the argument's NavRoute and wraps that route's route value in a NavigationTarget. routeOf
 * decides by the argument's runtime type, and for an error argument by the type of the error it
 * carries. Most argument types have a route of their own, while a manage-subscription argument and
 * a plain ScreenArgument both lead to the paywall. Any argument that matches no branch, including
 * an error argument with an unlisted error, ends in unknown, which throws, so toScreen either
 * returns a target or fails.
 */
package mapping

import app.navigation.AccountRoute
import app.navigation.AccountScreenArgument
import app.navigation.ArtistIdScreenArgument
import app.navigation.ArtistRoute
import app.navigation.ArtistsRoute
import app.navigation.ArtistsScreenArgument
import app.navigation.CollectionIdScreenArgument
import app.navigation.CollectionRoute
import app.navigation.ConfigUpdate
import app.navigation.ConnectionsRoute
import app.navigation.ConnectionsScreenArgument
import app.navigation.DataConsentRoute
import app.navigation.DataConsentScreenArgument
import app.navigation.DebugSettingsRoute
import app.navigation.DebugSettingsScreenArgument
import app.navigation.ErrorAppShutdown
import app.navigation.ErrorAppUpdateRequired
import app.navigation.ErrorDownloadFailed
import app.navigation.ErrorNetwork
import app.navigation.ErrorPermissionSystemMediaDeniedAndroid
import app.navigation.ErrorPermissionSystemMediaDeniedIos
import app.navigation.ErrorPurchase
import app.navigation.ErrorRemoteDataFetch
import app.navigation.ErrorRewardAd
import app.navigation.ErrorScreenArgument
import app.navigation.ErrorSignIn
import app.navigation.ErrorSubscriptionExpired
import app.navigation.ErrorTemplate
import app.navigation.ErrorUserProfile
import app.navigation.Explore
import app.navigation.ExploreScreenArgument
import app.navigation.FirstRun
import app.navigation.FirstRunScreenArgument
import app.navigation.FolderRoute
import app.navigation.FolderScreenArgument
import app.navigation.HomeOnboardingRoute
import app.navigation.HomeOnboardingScreenArgument
import app.navigation.HomeRoute
import app.navigation.HomeScreenArgument
import app.navigation.IndexRoute
import app.navigation.IndexScreenArgument
import app.navigation.ManageSubscriptionScreenArgument
import app.navigation.NavRoute
import app.navigation.OssLicensesRoute
import app.navigation.OssLicensesScreenArgument
import app.navigation.PaywallRoute
import app.navigation.ProfileRoute
import app.navigation.ProfileScreenArgument
import app.navigation.RewardAdInternalRoute
import app.navigation.RewardAdInternalScreenArgument
import app.navigation.ScreenArgument
import app.navigation.SearchResultsRoute
import app.navigation.SearchResultsScreenArgument
import app.navigation.SearchRoute
import app.navigation.SearchScreenArgument
import app.navigation.SettingsArgument
import app.navigation.SettingsRoute
import app.navigation.ShowcaseAdsRoute
import app.navigation.ShowcaseAdsScreenArgument
import app.navigation.ShowcaseIosNativeFeedRoute
import app.navigation.ShowcaseIosNativeFeedScreenArgument
import app.navigation.ShowcaseTypefaceIosRoute
import app.navigation.ShowcaseTypefaceIosScreenArgument
import app.navigation.ShowcaseTypefaceRoute
import app.navigation.ShowcaseTypefaceScreenArgument
import app.navigation.SignUpRoute
import app.navigation.SignUpScreenArgument
import app.navigation.WallpaperRoute
import app.navigation.WallpaperShowcaseScreenArgument
import app.reward.error.AppShutdown
import app.reward.error.AppUpdateRequired
import app.reward.error.DownloadFailed
import app.reward.error.Network
import app.reward.error.PermissionSystemMediaDeniedAndroid
import app.reward.error.PermissionSystemMediaDeniedIos
import app.reward.error.PurchaseFailed
import app.reward.error.RemoteDataFetch
import app.reward.error.RewardAd
import app.reward.error.SignIn
import app.reward.error.SubscriptionExpired
import app.reward.error.Template
import app.reward.error.UserProfile
import navigation.NavigationTarget

/** Which screen of the navigation graph a screen argument opens. */
object ScreenMapper {
    /**
     * The destination [argument] opens: its route (an error argument's by its error; a manage-
     * subscription argument opens the paywall). An argument whose screen has no route fails.
     */
    @JvmStatic
    fun toScreen(argument: ConfigUpdate): NavigationTarget = NavigationTarget(routeOf(argument).route)

    /**
     * Branches are tested from top to bottom and the first match wins. An argument that is also an
     * instance of a type tested higher up therefore takes that earlier route, and moving a branch
     * changes which screen such an argument opens. Every branch must give a NavRoute, whether it
     * names a route object directly, reads an object's route or uses a named constant. The error
     * branch is a nested when on argument.errorScreen; for example, an error argument carrying
     * Network opens ErrorNetwork.route. The last named branch has no is, so it matches only an
     * argument equal to that value.
     */
    private fun routeOf(argument: ConfigUpdate): NavRoute = when (argument) {
        is AccountScreenArgument -> AccountRoute
        is ArtistIdScreenArgument -> ArtistRoute
        is ArtistsScreenArgument -> ArtistsRoute
        is CollectionIdScreenArgument -> CollectionRoute
        is ConnectionsScreenArgument -> ConnectionsRoute
        is DataConsentScreenArgument -> DataConsentRoute
        is DebugSettingsScreenArgument -> DebugSettingsRoute
        is ErrorScreenArgument -> when (argument.errorScreen) {
            is AppShutdown -> ErrorAppShutdown
            is AppUpdateRequired -> ErrorAppUpdateRequired.route
            is DownloadFailed -> ErrorDownloadFailed.route
            is Network -> ErrorNetwork.route
            is PermissionSystemMediaDeniedAndroid -> ErrorPermissionSystemMediaDeniedAndroid.route
            is PermissionSystemMediaDeniedIos -> ErrorPermissionSystemMediaDeniedIos.route
            is PurchaseFailed -> ErrorPurchase.route
            is RemoteDataFetch -> ErrorRemoteDataFetch.route
            is RewardAd -> ErrorRewardAd.route
            is SignIn -> ErrorSignIn.route
            is SubscriptionExpired -> ErrorSubscriptionExpired.route
            is Template -> ErrorTemplate.route
            is UserProfile -> ErrorUserProfile.route
            else -> unknown(argument)
        }
        is ExploreScreenArgument -> Explore.route
        is FirstRunScreenArgument -> FirstRun.route
        is FolderScreenArgument -> FolderRoute.FOLDER
        is HomeScreenArgument -> HomeRoute.HOME
        is HomeOnboardingScreenArgument -> HomeOnboardingRoute.HOME_ONBOARDING
        is IndexScreenArgument -> IndexRoute.INDEX
        is ManageSubscriptionScreenArgument -> PaywallRoute.PAYWALL
        is OssLicensesScreenArgument -> OssLicensesRoute.OSS_LICENSES
        is ScreenArgument -> PaywallRoute.PAYWALL
        is ProfileScreenArgument -> ProfileRoute.PROFILE
        is RewardAdInternalScreenArgument -> RewardAdInternalRoute.REWARD_AD_INTERNAL
        is SearchScreenArgument -> SearchRoute.SEARCH
        is SearchResultsScreenArgument -> SearchResultsRoute.SEARCH_RESULTS
        is SettingsArgument -> SettingsRoute.SETTINGS
        is ShowcaseAdsScreenArgument -> ShowcaseAdsRoute.SHOWCASE_ADS
        is ShowcaseIosNativeFeedScreenArgument -> ShowcaseIosNativeFeedRoute.SHOWCASE_IOS_NATIVE_FEED
        is ShowcaseTypefaceScreenArgument -> ShowcaseTypefaceRoute.SHOWCASE_TYPEFACE
        is ShowcaseTypefaceIosScreenArgument -> ShowcaseTypefaceIosRoute.SHOWCASE_TYPEFACE_IOS
        is SignUpScreenArgument -> SignUpRoute.SIGN_UP
        is WallpaperShowcaseScreenArgument -> WallpaperRoute
        // The navigator's settings (openSettings): the screen listing the account, the theme and app
        // icon choices, the licences and the version.
        screenargs.SettingsArgument -> app.navigation.DebugRoute
        else -> unknown(argument)
    }

    /**
     * Declared to return Nothing, so it fits as a branch of a when that must yield a NavRoute. The
     * message carries the argument's own toString, so the exception shows which argument failed.
     * For example, an argument of a type not listed in routeOf reaches the final else, and this
     * throws IllegalStateException before toScreen reads any route or builds a NavigationTarget.
     */
    private fun unknown(argument: ConfigUpdate): Nothing = throw IllegalStateException("Unknown ScreenArgument type: $argument")
}
