package app.flags

/**
 * The colours a loading overlay is drawn in (`app.state.LoadingState`); the app's one scheme, of
 * which no member is read anywhere in the tree.
 */
object LoadingColors
