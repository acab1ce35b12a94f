package app.ui.compose

/** The request an animated menu ([menu.MenuComposables.MenuAnimated]) draws; no caller reads a member. */
interface CollectionsRequest
