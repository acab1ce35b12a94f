package app.ui.compose

import app.fontsize.Fixed

/** A menu item that shows one line of text ([fixedText]), as a button's label. */
data class TextMenuItem(val fixedText: Fixed) : MenuItemModel()
