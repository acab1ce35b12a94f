/*
 * Declares PreviewRenderer, an empty class with only its default constructor.
 */
package app.preview

class PreviewRenderer
