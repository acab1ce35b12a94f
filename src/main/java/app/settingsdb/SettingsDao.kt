/*
 * Declares an empty class: no fields, methods or constructor arguments of its own.
 */
package app.settingsdb

class SettingsDao
