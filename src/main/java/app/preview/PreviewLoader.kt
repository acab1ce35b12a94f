/*
 * Declares PreviewLoader, a class with no fields, methods or held state.
 */
package app.preview

class PreviewLoader
