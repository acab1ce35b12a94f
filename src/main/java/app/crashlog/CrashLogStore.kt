/*
 * Declares CrashLogStore as a class with no members or state.
 */
package app.crashlog

class CrashLogStore
