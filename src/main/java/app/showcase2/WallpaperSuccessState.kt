/*
 * Success state for the single-action screen: view spec, toolbar state, two required and one
 * optional action-button view states.
 */
package app.showcase2

import app.compose.ToolbarViewState
import app.feed.render.ViewState as MenuItemModel

internal data class Success(
    val viewSpec: WallpaperSingleActionViewSpec,
    val toolbarViewState: ToolbarViewState,
    val actionButton1: MenuItemModel,
    val actionButton2: MenuItemModel,
    val actionButton3: MenuItemModel?
) : WallpaperStateBase()
