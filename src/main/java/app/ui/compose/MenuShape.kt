package app.ui.compose

/**
 * What the search text field (`app.ui.render.RenderComposables.TextField`) is handed beside its
 * shape; no member of it is read in the tree.
 */
interface MenuShape
