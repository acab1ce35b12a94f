/*
 * Declares LocaleProvider as a class with no members, state or constructor parameters.
 */
package app.locale

class LocaleProvider
