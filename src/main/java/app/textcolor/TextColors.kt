package app.textcolor

import theme.CaptionColorToken

/** The colour a paywall text takes when nothing sets it apart (drawn as the colour scheme's onSurface). */
data object DefaultTextColor : CaptionColorToken

/** The colour of a paywall text that is shown but not included (drawn as the colour scheme's onSurfaceVariant). */
data object MutedTextColor : CaptionColorToken

/** The colour of the chosen option's texts on the paywall (drawn as the colour scheme's primary colour). */
data object SelectedTextColor : CaptionColorToken
