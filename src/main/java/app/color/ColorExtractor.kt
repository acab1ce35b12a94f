/*
 * Declares an empty class with no members, constructor parameters or state.
 */
package app.color

class ColorExtractor
