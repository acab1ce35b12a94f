/*
 * A view event carrying an item key and its new selected flag.
 */
package app.compose.lambda

import app.feed.render.ViewEvent

data class SelectionViewEvent(val key: Any, val selected: Boolean) : ViewEvent
