/*
 * Routes a callback value by kind: kind 0 stores it as the owner's scroll position, and any other
 * kind clears the owner's search.
 */
package app.search

import app.scroll.ScrollPosition as ProductState

internal class SearchEventHandler2(
  private val owner: SearchResultsViewModel,
  private val kind: Int,
) : (Any) -> Unit {
  override fun invoke(p1: Any): Unit = when (kind) {
    0 -> {
      owner.scrollPosition = p1 as ProductState
      Unit
    }
    else -> {
      // For the other kinds, the value must be a ProtoWriter, or this cast throws.
      p1 as ProtoWriter
      owner.clearSearch()
      Unit
    }
  }
}
