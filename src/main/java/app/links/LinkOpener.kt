/*
 * Declares LinkOpener as a class with no members, fields or constructor parameters.
 */
package app.links

class LinkOpener
