/*
 * Declares DownloadDao, a class with no members, state or constructor parameters.
 */
package app.downloaddb

class DownloadDao
