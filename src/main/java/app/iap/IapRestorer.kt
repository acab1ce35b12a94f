/*
 * Declares an empty class that has no fields, no methods and no behaviour.
 */
package app.iap

class IapRestorer
