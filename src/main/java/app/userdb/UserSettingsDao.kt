/*
 * Declares UserSettingsDao, a class with no fields, constructors or methods.
 */
package app.userdb

class UserSettingsDao
