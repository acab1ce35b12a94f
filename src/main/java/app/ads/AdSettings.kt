/*
 * Declares AdSettings, a class with no fields, methods or constructor parameters.
 */
package app.ads

class AdSettings
