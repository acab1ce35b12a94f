/*
 * Declares DetailActions as a class with no members or state.
 */
package app.detail

class DetailActions
