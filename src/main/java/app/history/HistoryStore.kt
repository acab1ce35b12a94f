/*
 * Declares an empty class that holds no data and offers no operations.
 */
package app.history

class HistoryStore
