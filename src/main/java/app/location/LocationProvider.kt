/*
 * Declares LocationProvider as a class with no members, state or constructor parameters.
 */
package app.location

class LocationProvider
