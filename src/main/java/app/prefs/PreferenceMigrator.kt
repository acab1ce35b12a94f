/*
 * Declares PreferenceMigrator, an empty class with no fields or methods.
 */
package app.prefs

class PreferenceMigrator
