/*
 * Declares a memberless final class; instances differ only by their identity.
 */
package app.library

class LibraryRepository
