/*
 * Declares a class with no members, so it has no queries and no state.
 */
package app.historydb

class HistoryDao
