package app.theme

/**
 * A colour as the view states name it: a theme role (primary, tertiary...) or a packed custom
 * colour. Implementations compare by what they stand for, and are written polymorphically.
 */
interface ColorToken
