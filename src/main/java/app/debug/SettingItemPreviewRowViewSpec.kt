package app.debug

import androidx.compose.ui.unit.Dp
import units.DpOptional

/**
 * Item spacing is optional; both paddings are always given.
 */
public data class SettingItemPreviewRowViewSpec(
    public val itemSpacing: DpOptional?,
    public val horizontalPadding: Dp,
    public val verticalPadding: Dp,
)
