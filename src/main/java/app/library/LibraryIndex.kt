/*
 * Declares an empty final class with no members and no stored data.
 */
package app.library

class LibraryIndex
