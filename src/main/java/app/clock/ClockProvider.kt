/*
 * Declares ClockProvider, a class with no members, built only through its no-argument constructor.
 */
package app.clock

class ClockProvider
