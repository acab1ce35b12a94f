/*
 * Declares TagEndpoint, a class with no members; instances compare only by identity.
 */
package app.endpoint

class TagEndpoint
