/*
 * Declares CategoryEndpoint, a class with no members, state or constructor parameters.
 */
package app.endpoint

class CategoryEndpoint
