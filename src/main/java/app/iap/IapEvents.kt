/*
 * Declares a class with an empty body, so it holds no data.
 */
package app.iap

class IapEvents
