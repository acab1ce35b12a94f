/*
 * Declares PlayerSettings, an empty class; instances hold no state at all.
 */
package app.player

class PlayerSettings
