/*
 * Declares AppDatabase as a class with no members or state.
 */
package app.database

class AppDatabase
