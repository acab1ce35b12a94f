/*
 * Declares an empty class with no members, state or constructor parameters.
 */
package app.schedule

class ScheduleStore
