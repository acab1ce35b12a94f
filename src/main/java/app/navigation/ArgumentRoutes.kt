package app.navigation

/*
 * The graph's routes that no route class stands for. Those that carry an argument: each is the path
 * prefix its ScreenArgumentLambda kind builds ("artist/" + id is kind 0) followed by the id segment.
 */

@Suppress("UNCHECKED_CAST")
data object ArtistRoute : NavRoute("artist/{id}", ScreenArgumentLambda(0) as (String) -> String, "id", null, false, 0)

@Suppress("UNCHECKED_CAST")
data object CollectionRoute : NavRoute("Collection/{id}", ScreenArgumentLambda(1) as (String) -> String, "id", null, false, 0)

@Suppress("UNCHECKED_CAST")
data object ConnectionsRoute : NavRoute("connections/{id}", ScreenArgumentLambda(3) as (String) -> String, "id", null, false, 0)

/**
 * The data-consent screen's route (`helpers/LazyFactory.kt` maps the data-consent argument to it;
 * the graph's data-consent content registers under it). It carries no argument; its pattern
 * follows the other screens' named routes ("oss-licenses", "sign-up").
 */
data object DataConsentRoute : NavRoute("data-consent", null, null, null, false, 0)

/**
 * The debug settings screen's route (`helpers/LazyFactory.kt` maps the debug-settings argument to
 * it; `app/dispatch/LambdaDispatcher.kt` gives that argument the settings view model the graph's
 * settings content shows). It carries no argument; its pattern follows the other named routes.
 */
data object DebugSettingsRoute : NavRoute("debug-settings", null, null, null, false, 0)

/**
 * The app-shutdown error screen's route: the thirteenth error screen, beside the twelve error routes
 * (`app.reward.error.AppShutdown` is the one error the view-model factory builds a screen for that
 * no route class serves). It carries no argument; its pattern follows the other error routes'
 * ("error/app-update-required").
 */
data object ErrorAppShutdown : NavRoute("error/app-shutdown", null, null, null, false, 0)

/**
 * The playback destination's route (the graph registers the playback content under it, and no
 * argument reaches that content). Its pattern follows the other named routes.
 */
data object PlaybackRoute : NavRoute("playback", null, null, null, false, 0)

/**
 * The debug screen's route: the graph's third view-model slot shows the debug content, which
 * registers its state under this route (as the first slot's data-consent content does under
 * [DataConsentRoute]). It carries no argument; its pattern follows the other named routes.
 */
data object DebugRoute : NavRoute("debug", null, null, null, false, 0)

/**
 * The thank-you screen's route (the graph's screen 25, which registers its state under it). The
 * screen needs its [ThankYouScreenArgument], carried in the id segment as the other argument
 * routes carry theirs.
 */
data object ThankYouRoute : NavRoute("thank-you/{id}", { id: String -> "thank-you/$id" }, "id", null, false, 0)

/**
 * The purchase screen's route (the graph's screen 26, which registers its state under it). The
 * screen needs its [PurchaseScreenArgument], carried in the id segment as the other argument
 * routes carry theirs.
 */
data object PurchaseRoute : NavRoute("purchase/{id}", { id: String -> "purchase/$id" }, "id", null, false, 0)

/**
 * The main screen's route (the graph's screen 28, which registers its state under it). It carries
 * no argument; its pattern follows the other named routes.
 */
data object MainRoute : NavRoute("main", null, null, null, false, 0)

/**
 * The wallpaper showcase's route (`helpers/LazyFactory.kt` maps the wallpaper argument to a
 * `WallpaperRoute`): the path prefix ScreenArgumentLambda kind 13 builds ("w/" + id) followed by
 * the id segment, as the other argument routes carry theirs.
 */
@Suppress("UNCHECKED_CAST")
data object WallpaperRoute : NavRoute("w/{id}", ScreenArgumentLambda(13) as (String) -> String, "id", null, false, 0)

/**
 * The account screen's route (`helpers/LazyFactory.kt` maps the account argument to the missing
 * `navigation.AccountRoute`; `app/dispatch/LambdaDispatcher.kt` gives that argument the account view
 * model). It carries no argument; its pattern follows the other named routes.
 */
data object AccountRoute : NavRoute("account", null, null, null, false, 0)

/**
 * The all-artists screen's route (`helpers/LazyFactory.kt` maps the artists argument to the missing
 * `navigation.ArtistsRoute`; the view-model factory builds the screen's `AllArtistsViewModel`). It
 * carries no argument; its pattern follows the other named routes.
 */
data object ArtistsRoute : NavRoute("artists", null, null, null, false, 0)
