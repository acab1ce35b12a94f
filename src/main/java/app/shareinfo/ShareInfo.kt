/*
 * An empty class, built with no arguments and holding no state of its own.
 */
package app.shareinfo

class ShareInfo
