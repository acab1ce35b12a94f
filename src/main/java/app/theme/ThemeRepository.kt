/*
 * ThemeRepository is a final class with no members, built without arguments.
 */
package app.theme

class ThemeRepository
