package app.home

import action.resource.ResourceMapper
import action.resource.SolidShapeIcon
import app.image.IconRes

/**
 * The home navigation bar's tab icons, selected and unselected for each [HomeTab]. Their images
 * are not in the tree: each is a one-shape placeholder ([HomeTabIcon]).
 */
class HomeTabIcons {
    val accountSelected = icon(HomeTab.Account, true)
    val accountUnselected = icon(HomeTab.Account, false)
    val exploreSelected = icon(HomeTab.Explore, true)
    val exploreUnselected = icon(HomeTab.Explore, false)
    val forYouSelected = icon(HomeTab.ForYou, true)
    val forYouUnselected = icon(HomeTab.ForYou, false)

    private fun icon(tab: HomeTab, selected: Boolean): IconRes =
        IconRes.ofResource(ResourceMapper.create(HomeTabIcon(tab, selected)))
}

/** The placeholder image of [tab]'s icon, [selected] or not. */
data class HomeTabIcon(val tab: HomeTab, val selected: Boolean) : SolidShapeIcon()
