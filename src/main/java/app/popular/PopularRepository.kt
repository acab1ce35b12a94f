/*
 * Declares PopularRepository, an empty class with no members or held state.
 */
package app.popular

class PopularRepository
