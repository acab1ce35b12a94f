package app.search

import app.feed.render.ClickAction
import app.feed.render.ViewStateModel
import app.fontsize.TextDescriber
import app.image.IconRes
import app.theme.ColorToken
import app.theme.ColorTokens
import app.ui.compose.ComposeIcon

/**
 * Bundles what the search results header draws; the container colour falls back to the default
 * token when not given.
 */
data class SearchResultsHeaderViewState(
  val viewSpec: NavViewModel,
  val searchText: TextDescriber,
  val clearIcon: ComposeIcon,
  val topScrim: IconRes,
  val searchRecipeBinViewState: SearchRecipeBinViewState?,
  val clickEventHandler: ClickAction,
  val searchContainerColor: ColorToken = ColorTokens.Default,
) : ViewStateModel
{
  override val viewId = null
}
