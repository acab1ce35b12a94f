/*
 * TimerService is a plain final class with no state or methods.
 */
package app.timer

class TimerService
