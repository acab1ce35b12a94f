package units

import androidx.compose.ui.unit.Dp

/**
 * A fixed tab width.
 */
data class TabSize(val width: Dp)
