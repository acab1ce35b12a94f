package app.model

/** The key a search colour chip is drawn under (the search filters use 12 for every chip). */
data class ThemeColorKey(
    val id: Int,
)
