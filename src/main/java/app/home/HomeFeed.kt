/*
 * Declares an empty class that has no fields and no methods of its own.
 */
package app.home

class HomeFeed
