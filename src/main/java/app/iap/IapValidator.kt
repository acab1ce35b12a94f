/*
 * Declares an empty class; its instances carry no data and perform no checks.
 */
package app.iap

class IapValidator
