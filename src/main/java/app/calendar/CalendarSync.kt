/*
 * Declares CalendarSync, a class with no members, built only through its no-argument constructor.
 */
package app.calendar

class CalendarSync
