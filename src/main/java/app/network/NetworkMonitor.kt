/*
 * An empty class with no constructor parameters, members or state.
 */
package app.network

class NetworkMonitor
