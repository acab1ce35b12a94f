/*
 * Declares Browser, a class with no members, built only through its no-argument constructor.
 */
package app.browser

class Browser
