package app.ui.compose

/** One element of a button's or a column's content (icons, texts, spacers, nested buttons and columns). */
interface ColumnItem
