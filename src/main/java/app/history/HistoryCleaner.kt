/*
 * Declares an empty class that has no fields, no methods and no logic.
 */
package app.history

class HistoryCleaner
