/*
 * ThemeStore declares no fields, so its instances differ only by identity.
 */
package app.theme

class ThemeStore
