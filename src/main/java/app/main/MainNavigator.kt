/*
 * Declares MainNavigator as a class with no members, state or constructor parameters.
 */
package app.main

class MainNavigator
