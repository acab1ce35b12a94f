/*
 * Declares UpdateChecker, a class with no fields, constructors or methods.
 */
package app.updates

class UpdateChecker
