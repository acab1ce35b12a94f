package app.theme

/**
 * The colour token that overrides nothing: a view state holding it keeps its default colour
 * (resolved, it is [androidx.compose.ui.graphics.Color.Unspecified]).
 */
data object NoColorOverride : ColorToken
