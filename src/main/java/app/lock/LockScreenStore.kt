/*
 * Declares LockScreenStore as a class with no members, state or constructor parameters.
 */
package app.lock

class LockScreenStore
