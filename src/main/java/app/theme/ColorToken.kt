package app.theme

/**
 * A colour of the app's theme, named by role (primary, tertiary, a custom packed colour...);
 * each kind of token implements this interface.
 */
interface ColorToken
