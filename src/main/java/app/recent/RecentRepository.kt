/*
 * Declares RecentRepository, an empty class with no members or held state.
 */
package app.recent

class RecentRepository
