/*
 * Declares FavoriteDao, a class built with no arguments and holding nothing.
 */
package app.favoritedb

class FavoriteDao
