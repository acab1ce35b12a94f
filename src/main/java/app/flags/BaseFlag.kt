/*
 * Declares BaseFlag, a class with no fields, methods or constructor parameters.
 */
package app.flags

class BaseFlag
