/*
 * Holds the container height, an optional tab width and the tab height as a TabSpec.
 */
package app.tabs

import androidx.compose.ui.unit.Dp
import spec.TabSpec
import units.TabSize

data class Pill(
    val containerHeight: Dp,
    val tabWidth: TabSize?,
    val tabHeight: Dp
) : TabSpec()
