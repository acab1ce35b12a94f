/*
 * Declares RateDialog, an empty class with no fields or methods.
 */
package app.rate

class RateDialog
