package app.debug

import spacing.MarqueeSpacing
import units.DpOptional

/**
 * Item spacing is optional; both paddings are always given.
 */
public data class SettingItemPreviewRowViewSpec(
    public val itemSpacing: DpOptional?,
    public val horizontalPadding: MarqueeSpacing,
    public val verticalPadding: MarqueeSpacing,
)
