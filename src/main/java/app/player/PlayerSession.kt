/*
 * Declares PlayerSession, a class with no fields, methods or constructor arguments.
 */
package app.player

class PlayerSession
