package app.ui.modifier

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.windowing.WindowInsets2

/** This modifier followed by [block]'s when [condition] holds; this modifier alone otherwise. */
inline fun Modifier.thenIf(condition: Boolean, block: Modifier.() -> Modifier): Modifier =
    if (condition) block() else this

/** Keeps the content clear of the system bars: the status bar above, the navigation bar below. */
fun Modifier.insetsPadding(insets: WindowInsets2): Modifier =
    padding(top = insets.statusBarHeight.dp, bottom = insets.navigationBarHeight.dp)
