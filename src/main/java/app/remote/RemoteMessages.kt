/*
 * Declares RemoteMessages, a class with no members, state or constructor parameters.
 */
package app.remote

class RemoteMessages
