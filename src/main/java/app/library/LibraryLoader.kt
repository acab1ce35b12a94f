/*
 * An empty final class, created through its implicit no-argument constructor only.
 */
package app.library

class LibraryLoader
