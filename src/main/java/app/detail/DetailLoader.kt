/*
 * Declares DetailLoader as a class with no members or state.
 */
package app.detail

class DetailLoader
