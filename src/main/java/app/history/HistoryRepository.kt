/*
 * Declares a class with an empty body; it stores nothing and runs nothing.
 */
package app.history

class HistoryRepository
