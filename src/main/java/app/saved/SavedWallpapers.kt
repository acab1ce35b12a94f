/*
 * Declares an empty class with no members, state or constructor parameters.
 */
package app.saved

class SavedWallpapers
