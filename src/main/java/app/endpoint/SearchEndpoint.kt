/*
 * Declares SearchEndpoint, a class that holds no state and exposes no members.
 */
package app.endpoint

class SearchEndpoint
