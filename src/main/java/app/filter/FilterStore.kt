/*
 * Declares FilterStore, a class with no members, so instances hold no state.
 */
package app.filter

class FilterStore
