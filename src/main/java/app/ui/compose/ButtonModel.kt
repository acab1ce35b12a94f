package app.ui.compose

/**
 * The button a screen state holds (the data-consent screen's continue button); the state only
 * stores and compares it.
 */
interface ButtonModel
