/*
 * Declares LogWriter as a class with no members, state or constructor parameters.
 */
package app.log

class LogWriter
