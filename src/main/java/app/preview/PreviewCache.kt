/*
 * Declares PreviewCache, an empty class with no members or constructor arguments.
 */
package app.preview

class PreviewCache
