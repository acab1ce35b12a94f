/*
 * Declares one class with no constructor parameters, members or state.
 */
package app.palette

class PaletteStore
