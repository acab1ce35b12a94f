/*
 * Declares an empty class that holds no state and runs no logic.
 */
package app.iap

class IapProducts
