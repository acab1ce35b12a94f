package app.ui.compose

/** An entry of a sheet's menu ([app.ui.menu.MenuItemViews.Item]); no caller reads a member. */
interface MenuEntry
