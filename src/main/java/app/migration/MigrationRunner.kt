/*
 * Declares MigrationRunner as a class with no members, state or constructor parameters.
 */
package app.migration

class MigrationRunner
