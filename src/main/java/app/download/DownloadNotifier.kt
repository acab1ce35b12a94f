/*
 * Declares a class with no members, state or constructor arguments.
 */
package app.download

class DownloadNotifier
