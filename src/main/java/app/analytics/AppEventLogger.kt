/*
 * Declares AppEventLogger, a class with no state, members or constructor parameters.
 */
package app.analytics

class AppEventLogger
