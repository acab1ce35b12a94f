/*
 * Declares RemoteFlags, a class with no members, state or constructor parameters.
 */
package app.remote

class RemoteFlags
