package app.home.tabs

/** Which kind of home tab a tab id names: the liked and purchased tabs, or a suggested one. */
enum class TabType { Suggested, Liked, Purchased }
