package screenargs

import app.navigation.ConfigUpdate
import app.navigation.FirstRun
import app.navigation.FirstRunScreenArgument
import app.navigation.HomeOnboardingScreenArgument
import app.navigation.IndexRoute
import app.navigation.ArbitratedScreenArgument
import app.navigation.NavRoute

/*
 * The screens and screen arguments the root navigator names: the two root screens of
 * AppNavigatorConfigDefault (the main screen is the index, the start screen the first run), the
 * arguments of the screens the tree already has, and the ones it doesn't.
 */

val MainScreen: NavRoute = IndexRoute.INDEX

val StartScreen: NavRoute = FirstRun.route

val StartArgument: ConfigUpdate = FirstRunScreenArgument.INSTANCE

val OnboardingArgument: ConfigUpdate = HomeOnboardingScreenArgument.INSTANCE

val SubscriptionArgument: ConfigUpdate = ArbitratedScreenArgument(false, false, null)

/** The settings the navigator opens (`openSettings`): the graph's settings list (`DebugRoute`). */
data object SettingsArgument : ConfigUpdate()

data object NotificationsArgument : ConfigUpdate()

data object FavoritesArgument : ConfigUpdate()

data object HistoryArgument : ConfigUpdate()

/** An argument that opens as a bottom sheet over the current screen. */
interface BottomSheetArgument

/** An argument that opens as a modal bottom sheet over the current screen. */
interface ModalBottomSheetArgument
