/*
 * Turns the argument array of a merged flow into one emitted view state per call, with the shape
 * picked by the kind fixed at construction. Kind 0 builds the onboarding header from six
 * arguments. Any other kind builds the onboarding footer from nine arguments, taking an already
 * built header at index 4.
 */
package app.home

import account.AccountDestination
import browse.BrowseItem
import browse.BrowseRoot
import browse.BrowseSelection
import browse.GroupSelection
import collection.CollectionDestination
import collection.CollectionSelection
import colors.ColorValue
import display.DisplayInfo
import kotlinx.coroutines.flow.FlowCollector
import navigation.Destination
import search.SearchDestination
import theme.ThemeColor
import theme.ThemeHue
import app.home.onboarding.HomeOnboardingHeaderViewState
import app.home.onboarding.HomeTopBarState

/**
 * Combines flow values into the header state and the onboarding state of the home screen.
 */
class ScreenStateCombiner(val owner: HomeViewModel, val kind: Int) {
    suspend operator fun invoke(collector: FlowCollector<Any?>, args: Array<out Any?>) {
        when (kind) {
            0 -> {
                val headerVisible = args[0] as Boolean
                val color = args[1] as ColorValue
                val indicatorOffset = args[2] as Float
                val hasPanel = args[3] as Boolean?
                val selectedTab = args[4] as HomeTab
                val displayInfo = args[5] as DisplayInfo

                // When the header is hidden, null is emitted instead, so collectors still receive
                // a value on every call.
                val newHeader = if (headerVisible) {
                    val headers = listOf(
                        owner.tabItem(HomeTab.Home),
                        owner.tabItem(HomeTab.Explore),
                        owner.tabItem(HomeTab.Account),
                    )
                    val metrics = owner.screen.config.metrics
                    // Insets up to 36 are halved.
                    val topPadding = if (metrics.topInset() > 36) metrics.topInset() else metrics.topInset() / 2
                    // Equal gaps around tabs that are 84 wide each.
                    val tabSpacing = (metrics.width() - 84f * HomeTab.entries.size) / (HomeTab.entries.size + 1)
                    HomeOnboardingHeaderViewState(
                        HomeTopBarState(72f, topPadding, tabSpacing, 120f),
                        headers,
                        ThemeColor(color.value),
                        indicatorOffset,
                        hasPanel,
                    )
                } else null
                collector.emit(newHeader)
            }
            else -> {
                // The arguments are read from index 8 down to 0, and each cast throws if its slot
                // holds another type.
                args[8] as Int
                val panelVisible = args[7] as Boolean
                val tabsVisible = args[6] as Boolean
                val rootDestination = args[5] as Destination
                val header = args[4] as HomeOnboardingHeaderViewState?
                val destination = args[3] as Destination
                val tab = args[2] as HomeTab
                val tabs = args[1] as List<*>
                val enabled = args[0] as Boolean

                // The footer needs all three conditions: enabled, a non-empty tab list and a
                // header. If any is missing, CollectionsRequest.EMPTY is emitted instead.
                val footer = if (enabled && !tabs.isEmpty() && header != null) {
                    // Page index of the selected tab.
                    val index = when (tab.ordinal) {
                        // Ordinals 0, 1 and 2 map to pages 2, 1 and 0, and any other ordinal
                        // throws.
                        0 -> 2
                        1 -> 1
                        2 -> 0
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // Only a BrowseItem, or a CollectionDestination whose selection is one of the
                    // three palette-bearing kinds, yields a hue taken from that palette. Every
                    // other destination gives null.
                    val hue = when (destination) {
                        is BrowseRoot -> null
                        is BrowseItem -> ThemeHue(destination.item.palette.hue)
                        is CollectionDestination -> when (val selection = destination.state.selection) {
                            is BrowseSelection -> ThemeHue(selection.palette.hue)
                            is GroupSelection -> ThemeHue(selection.palette.hue)
                            is CollectionSelection -> ThemeHue(selection.palette.hue)
                            else -> null
                        }
                        is SearchDestination -> null
                        is AccountDestination -> null
                        else -> null
                    }
                    // The click, back and page-change callbacks come from the owner rather than
                    // from the arguments.
                    HomeOnboardingViewModel(
                        tabs,
                        rootDestination,
                        tabsVisible,
                        owner.onTabClick,
                        owner.onBack,
                        index,
                        destination,
                        header,
                        hue,
                        panelVisible,
                        owner.onPageChange,
                    )
                } else {
                    CollectionsRequest.EMPTY
                }
                collector.emit(footer)
            }
        }
    }
}
