/*
 * Declares a class with no members, so it holds no state.
 */
package app.help

class HelpCenter
