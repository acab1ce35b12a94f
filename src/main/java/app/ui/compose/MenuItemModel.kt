package app.ui.compose

/**
 * A menu entry shown in a row of menu items ([MenuItemViewState]): one item in a container, a
 * favourite toggle, or a source handing out several entries.
 */
abstract class MenuItemModel
