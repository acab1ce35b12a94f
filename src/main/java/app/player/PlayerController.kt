/*
 * Declares PlayerController, an empty class with no members or state.
 */
package app.player

class PlayerController
