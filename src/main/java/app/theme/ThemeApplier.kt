/*
 * ThemeApplier holds nothing and adds no behaviour beyond Any's.
 */
package app.theme

class ThemeApplier
