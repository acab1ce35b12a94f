/*
 * Holds the search header's layout, text, clear button, top scrim, optional filters state and
 * click handler, with the container colour defaulting to DefaultColorToken.
 */
package app.search

import app.feed.render.ClickAction
import app.feed.render.RenderableState
import app.fontsize.TextDescriber
import app.image.IconRes
import app.theme.ColorToken
import app.theme.DefaultColorToken
import app.ui.compose.ButtonRow

data class SearchResultsHeaderViewState(
  val viewSpec: SearchHeaderLayout,
  val searchText: TextDescriber,
  val clearIcon: ButtonRow,
  val topScrim: IconRes,
  val searchRecipeBinViewState: SearchFiltersViewState?,
  val clickEventHandler: ClickAction,
  val searchContainerColor: ColorToken = DefaultColorToken,
) : RenderableState
{
  // This state has no view id, since the override is fixed to null.
  override val viewId = null
}
