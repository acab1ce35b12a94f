/*
 * Declares QueryDao, an empty class with only its default constructor.
 */
package app.querydb

class QueryDao
