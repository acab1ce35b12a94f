package app.ui.color

import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.ColorToken
import app.theme.CustomColor
import app.theme.DefaultColorToken
import app.theme.MutedTheme
import app.theme.NeutralTheme
import app.theme.OnSurfaceTheme
import app.theme.PrimaryTheme
import app.theme.SecondaryTheme
import app.theme.SurfaceTheme
import app.theme.TertiaryTheme
import app.textcolor.DefaultTextColor
import app.textcolor.MutedTextColor
import app.textcolor.SelectedTextColor

/** The theme colours a feed draws with, as tokens. */
enum class FeedColors : ColorToken {
    /** Behind the feed's content: the theme's background colour. */
    BACKGROUND,
}

/**
 * The colour [token] stands for in the current theme: a custom colour is its packed value, a
 * theme role the theme's colour for it; a token this build knows no colour for is
 * [Color.Unspecified], which draws nothing.
 */
@Composable
fun resolveColor(token: ColorToken): Color = when (token) {
    is CustomColor -> Color(token.color.toULong())
    PrimaryTheme -> MaterialTheme.colorScheme.primary
    SecondaryTheme -> MaterialTheme.colorScheme.secondary
    is TertiaryTheme -> MaterialTheme.colorScheme.tertiary
    SurfaceTheme -> MaterialTheme.colorScheme.surface
    OnSurfaceTheme -> MaterialTheme.colorScheme.onSurface
    MutedTheme -> MaterialTheme.colorScheme.onSurfaceVariant
    NeutralTheme -> MaterialTheme.colorScheme.outline
    DefaultColorToken -> LocalContentColor.current
    FeedColors.BACKGROUND -> MaterialTheme.colorScheme.background
    DefaultTextColor -> MaterialTheme.colorScheme.onSurface
    MutedTextColor -> MaterialTheme.colorScheme.onSurfaceVariant
    SelectedTextColor -> MaterialTheme.colorScheme.primary
    else -> Color.Unspecified
}
