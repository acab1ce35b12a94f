/*
 * Declares DeepLinkHandler as a class with no members or state.
 */
package app.deeplink

class DeepLinkHandler
