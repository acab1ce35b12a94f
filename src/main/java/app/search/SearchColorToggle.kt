package app.search

import app.model.ThemeColor

/** What a search colour chip toggles: the theme colour it stands for. */
data class SearchColorToggle(
    val color: ThemeColor,
)
