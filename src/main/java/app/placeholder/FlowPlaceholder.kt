package app.placeholder

import androidx.compose.ui.Modifier

/** A placeholder element of a modifier chain, holding the values it was made with. */
class FlowPlaceholder(val value: Any?, val flags: Int) : Modifier.Element
