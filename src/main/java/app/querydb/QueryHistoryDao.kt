/*
 * Declares QueryHistoryDao, a class with no fields, methods or arguments.
 */
package app.querydb

class QueryHistoryDao
