package app.ui.button

/**
 * How a button is drawn; `ComposeHelpers.renderAppearanceButton` picks its branch by this order:
 * plain padded content, a filled button, disabled and not clickable, disabled but clickable (in the
 * given color), outlined.
 */
enum class ButtonAppearance {
    Default,
    Highlight,
    Disabled,
    DisabledWithClick,
    Outline,
}
