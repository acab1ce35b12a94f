/*
 * An empty class that holds no state and defines no operations of its own.
 */
package app.share

class ShareService
