package app.ui.compose

/** The content a menu item draws ([menu.MenuComposables.MenuItemContent]); no caller reads a member. */
interface Action
