/*
 * A feed state that holds a view state, printed with the label Data.
 */
package app.feed.state

import app.feed.FeedViewState

data class FeedData(
  val feedViewState: FeedViewState,
) : FeedState() {
  override fun toString(): String = "Data(feedViewState=$feedViewState)"
}
