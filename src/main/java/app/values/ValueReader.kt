/*
 * Declares ValueReader, a class with no fields, constructors or methods.
 */
package app.values

class ValueReader
