/*
 * Declares RemoteExperiments, a class with no members, state or constructor parameters.
 */
package app.remote

class RemoteExperiments
