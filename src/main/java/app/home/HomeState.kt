package app.home

/**
 * The home screen's state as the composer puts it together from the home view model's nine
 * sources, in their order: whether the navigation is ready, the tabs' states, the selected tab,
 * the message bar's message, the navigation bar, the search query, whether an overlay is shown,
 * the layout setting and the tracked user id.
 */
data class HomeState(
    val ready: Any?,
    val tabs: Any?,
    val selectedTab: Any?,
    val message: Any?,
    val navigationBar: Any?,
    val query: Any?,
    val overlayShown: Any?,
    val setting: Any?,
    val userId: Any?,
) : BaseState()
