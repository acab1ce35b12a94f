package app.search

import app.model.ThemeColorKey

/**
 * One colour chip of the search filters: its key, what a tap toggles, its packed colour, whether it
 * is outlined and whether it is selected.
 */
data class ColorChipViewState(
    val key: ThemeColorKey,
    val toggle: SearchColorToggle,
    val color: Long,
    val outlined: Boolean,
    val selected: Boolean,
)
