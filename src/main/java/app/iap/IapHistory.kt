/*
 * Declares an empty class; it has no fields and defines no methods.
 */
package app.iap

class IapHistory
