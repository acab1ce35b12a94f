/*
 * Declares FavoritesRepository, a class with no members, state or constructor parameters.
 */
package app.favorites

class FavoritesRepository
