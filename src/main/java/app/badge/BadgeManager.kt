/*
 * Declares BadgeManager, a class with no members, built only through its no-argument constructor.
 */
package app.badge

class BadgeManager
