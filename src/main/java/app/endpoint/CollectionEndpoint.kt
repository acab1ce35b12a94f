/*
 * Declares CollectionEndpoint, a memberless class; two instances are equal only when identical.
 */
package app.endpoint

class CollectionEndpoint
