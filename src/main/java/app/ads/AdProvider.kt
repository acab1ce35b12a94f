/*
 * Declares AdProvider, a class with no state, members or constructor parameters.
 */
package app.ads

class AdProvider
