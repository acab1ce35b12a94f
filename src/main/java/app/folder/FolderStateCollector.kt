/*
 * Derives the home screen's UI state by merging input flows with kotlinx combine. Each function
 * emits a new value whenever any input emits, once every input has emitted at least once. Some
 * functions pick which screen a tab shows. Others derive the status bar color, the visible search
 * state and boolean or tri-state flags from the tab, the screen and other flags. No state is kept
 * between emissions beyond the latest value of each input, which combine holds.
 */
package app.folder

import android.net.Network
import app.account.AccountScreen
import app.config.ConfigState
import app.explore.ExploreScreen
import app.home.HomeTab
import app.home.content.HomeColoredScreen
import app.home.content.HomeFallbackScreen
import app.home.content.HomeListScreen
import app.home.content.HomePrimaryScreen
import app.home.content.HomeSection
import app.layout.LayoutState
import app.navigation.ColorSource
import app.navigation.DefaultColor
import app.navigation.DynamicColor
import app.navigation.OverlayColor
import app.screen.ScreenSpec
import app.search.SearchClosed
import app.search.SearchOpen
import app.search.SearchState
import theme.ThemeScheme as AppTheme
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/**
 * Emits the latest layout and config as a pair each time either one changes.
 */
internal fun layoutWithConfig(
    layout: Flow<LayoutState>,
    config: Flow<ConfigState>,
): Flow<Pair<LayoutState, ConfigState>> =
    combine(layout, config) { layoutState, configState -> layoutState to configState }

/**
 * The network value is discarded, but each network emission still re-emits the current connected
 * flag, so a network change yields a repeat of the same boolean.
 */
internal fun connectivityFlow(
    connected: Flow<Boolean>,
    network: Flow<Network?>,
): Flow<Boolean> =
    combine(connected, network) { isConnected, _ -> isConnected }

/**
 * The list always has two entries, first then second, and is rebuilt when either section emits.
 */
internal fun sectionsOf(
    first: Flow<HomeSection>,
    second: Flow<HomeSection>,
): Flow<List<HomeSection>> =
    combine(first, second) { firstSection, secondSection -> listOf(firstSection, secondSection) }

/**
 * The vararg combine passes values as an Any? array in parameter order, so each index cast below
 * depends on that order. Reordering parameters without updating the indices would throw
 * ClassCastException.
 */
internal fun activeScreenFlow(
    tab: Flow<HomeTab>,
    explore: Flow<ExploreScreen>,
    usePrimary: Flow<Boolean>,
    homeFallback: Flow<HomeFallbackScreen>,
    homePrimary: Flow<HomePrimaryScreen>,
    search: Flow<SearchState?>,
    account: Flow<AccountScreen>,
): Flow<ScreenSpec> =
    combine<Any?, ScreenSpec>(tab, explore, usePrimary, homeFallback, homePrimary, search, account) { args ->
        val currentTab = args[0] as HomeTab
        val exploreScreen = args[1] as ExploreScreen
        val isPrimary = args[2] as Boolean
        val fallbackScreen = args[3] as HomeFallbackScreen
        val primaryScreen = args[4] as HomePrimaryScreen
        val searchState = args[5] as SearchState?
        val accountScreen = args[6] as AccountScreen
        // Picks the screen by the tab's position in its enum
        when (currentTab.ordinal) {
            0 -> accountScreen
            // A search state that is non-null and not SearchClosed takes over this tab; null or
            // SearchClosed falls back to the explore screen.
            1 -> searchState?.takeUnless { it is SearchClosed } ?: exploreScreen
            2 -> if (isPrimary) primaryScreen else fallbackScreen
            else -> throw NoWhenBranchMatchedException()
        }
    }

/**
 * Checks run in priority order, and an overlay wins over every tab. For example, ForYou with a
 * screen that is not a HomeColoredScreen fails its branch and, being neither Explore nor Account,
 * ends at DefaultColor.
 */
internal fun statusBarColorFlow(
    tab: Flow<HomeTab>,
    screen: Flow<ScreenSpec>,
    overlay: Flow<Boolean>,
    theme: Flow<AppTheme>,
    current: Flow<ColorSource>,
): Flow<ColorSource> =
    combine(tab, screen, overlay, theme, current) { currentTab, currentScreen, isOverlay, appTheme, currentColor ->
        if (isOverlay) {
            OverlayColor
        } else if (currentTab == HomeTab.ForYou && currentScreen is HomeColoredScreen) {
            // The header color's alpha is set to 1.0, so the status bar gets the header hue at
            // full opacity.
            DynamicColor(currentScreen.header.color.withAlpha(1.0F))
        } else if (currentTab == HomeTab.Explore) {
            // Explore keeps whatever color source the current flow last emitted.
            currentColor
        } else if (currentTab == HomeTab.Account) {
            DynamicColor(appTheme.colors.primary)
        } else {
            DefaultColor
        }
    }

/**
 * When not visible the result is null, whatever the search state is.
 */
internal fun visibleSearchFlow(
    visible: Flow<Boolean>,
    search: Flow<SearchState?>,
): Flow<SearchState?> =
    combine(visible, search) { isVisible, searchState -> if (isVisible) searchState else null }

/**
 * True only when the tab is ForYou, the flag is enabled and the screen is a HomeListScreen.
 */
internal fun isHomeListShownFlow(
    tab: Flow<HomeTab>,
    enabled: Flow<Boolean>,
    screen: Flow<ScreenSpec>,
): Flow<Boolean> =
    combine(tab, enabled, screen) { currentTab, isEnabled, currentScreen ->
        currentTab == HomeTab.ForYou && isEnabled && currentScreen is HomeListScreen
    }

/**
 * The enabled value is ignored; its emissions only trigger a new check of tab and search.
 */
internal fun isSearchOpenOnExploreFlow(
    tab: Flow<HomeTab>,
    enabled: Flow<Boolean>,
    search: Flow<SearchState?>,
): Flow<Boolean> =
    combine(tab, enabled, search) { currentTab, _, searchState ->
        currentTab == HomeTab.Explore && searchState is SearchOpen
    }

/**
 * Yields a three-way result: true if forced, false if the offset is above zero or the fallback is
 * false, otherwise null. For example, forced false, offset 0.0 and fallback true give null, while
 * the same inputs with offset 0.5 give false.
 */
internal fun resolveFlagFlow(
    forced: Flow<Boolean>,
    offset: Flow<Float>,
    fallback: Flow<Boolean?>,
): Flow<Boolean?> =
    combine(forced, offset, fallback) { isForced, offsetValue, fallbackValue ->
        if (isForced) {
            true
        } else if (offsetValue > 0.0F) {
            false
        } else if (fallbackValue == false) {
            false
        } else {
            null
        }
    }

internal fun tabScreensFlow(
    tab: Flow<HomeTab>,
    usePrimary: Flow<Boolean>,
    explore: Flow<ExploreScreen>,
    homeFallback: Flow<HomeFallbackScreen>,
    homePrimary: Flow<HomePrimaryScreen>,
    search: Flow<SearchState?>,
    account: Flow<AccountScreen>,
): Flow<List<ScreenSpec>> =
    combine<Any?, List<ScreenSpec>>(tab, usePrimary, explore, homeFallback, homePrimary, search, account) { args ->
        val isPrimary = args[1] as Boolean
        val exploreScreen = args[2] as ExploreScreen
        val fallbackScreen = args[3] as HomeFallbackScreen
        val primaryScreen = args[4] as HomePrimaryScreen
        val searchState = args[5] as SearchState?
        val accountScreen = args[6] as AccountScreen
        // The list holds one screen per slot in the fixed order home, explore, account, and the
        // home slot follows the primary flag as in activeScreenFlow.
        val homeScreen: ScreenSpec = if (isPrimary) primaryScreen else fallbackScreen
        // Same search rule as activeScreenFlow: a non-null search that is not SearchClosed
        // replaces the explore screen.
        val exploreTabScreen: ScreenSpec = searchState?.takeUnless { it is SearchClosed } ?: exploreScreen
        listOf<ScreenSpec>(homeScreen, exploreTabScreen, accountScreen)
    }
