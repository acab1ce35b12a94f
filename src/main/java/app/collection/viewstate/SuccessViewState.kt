/*
 * Holds a collection's success screen: its spec, a toolbar, one required and one optional action
 * button, and an optional info message.
 */
package app.collection.viewstate

import app.compose.ToolbarViewState
import app.ui.compose.MenuItemModel

data class SuccessViewState(
    val viewSpec: SuccessViewSpec,
    val toolbarViewState: ToolbarViewState,
    val actionButton1: MenuItemModel,
    val actionButton2: MenuItemModel?,
    val infoMessage: InfoMessage?,
) : CollectionErrorStateBase()
