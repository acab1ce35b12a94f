/*
 * A function object whose kind picks the action. Kind 0 wraps a DrawerState in a new
 * DrawerStateHolder and returns it. Kinds 1 and above 2 pass a Boolean to the callback, and kind 2
 * passes a FeedPosition; these return Unit.
 */
package app.flow4

import app.feed.FeedPosition

class StateChangeCallback(
  val kind: Int,
  val callback: (Any) -> Unit
) : (Any) -> Any {

  override fun invoke(value: Any): Any {
    return when (kind) {
      0 -> {
        val state: DrawerState = value as DrawerState
        DrawerStateHolder(state, callback)
      }
      1 -> {
        callback(value as Boolean)
        Unit
      }
      2 -> {
        callback(value as FeedPosition)
        Unit
      }
      else -> {
        callback(value as Boolean)
        Unit
      }
    }
  }
}
