/*
 * Declares CacheManager, a class with no members, built only through its no-argument constructor.
 */
package app.cache

class CacheManager
