package app.debug

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import units.DpOptional

/**
 * Item spacing is optional; both paddings are always given.
 */
public data class SettingItemPreviewRowViewSpec(
    public val itemSpacing: DpOptional?,
    public val horizontalPadding: Dp,
    public val verticalPadding: Dp,
) {
    /** The gap between items, as the settings renderer reads it (null: the render's spacing). */
    val spacing: Dp? get() = itemSpacing?.dp?.dp
}
