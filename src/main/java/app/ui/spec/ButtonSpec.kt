package app.ui.spec

/**
 * A button's spec (e.g. the Google sign-in button's [GoogleSpec]).
 */
interface ButtonSpec
