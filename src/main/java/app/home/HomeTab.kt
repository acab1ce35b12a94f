package app.home

/**
 * The home screen's three tabs, in the navigation bar's order; the pager shows them in the reverse
 * order (ForYou on page 0, Explore on 1, Account on 2).
 */
enum class HomeTab {
    Account,
    Explore,
    ForYou,
}
