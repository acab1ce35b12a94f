/*
 * Declares PlayerQueue, an empty class with only its default constructor.
 */
package app.player

class PlayerQueue
