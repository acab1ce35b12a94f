/*
 * Declares CrashReporter as a class with no members or state.
 */
package app.crash

class CrashReporter
