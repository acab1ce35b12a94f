/*
 * Declares ArchiveManager, a class with no fields, methods or constructor parameters.
 */
package app.archive

class ArchiveManager
