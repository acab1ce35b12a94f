package app.ui.compose

/**
 * One element of a button's or a column's content (icons, texts, spacers, nested buttons and
 * columns). A button holds its content as its menu item ([app.ui.button.ButtonViewState.menuItem]),
 * so every element is a [MenuItemModel].
 */
abstract class ColumnItem : MenuItemModel()
