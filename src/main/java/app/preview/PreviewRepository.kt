/*
 * Declares PreviewRepository, an empty class; instances carry no state at all.
 */
package app.preview

class PreviewRepository
