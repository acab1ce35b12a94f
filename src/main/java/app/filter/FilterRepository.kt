/*
 * Declares FilterRepository, a class with no body, fields or methods.
 */
package app.filter

class FilterRepository
