/*
 * Declares QuotaTracker, an empty class; instances carry no state at all.
 */
package app.quota

class QuotaTracker
