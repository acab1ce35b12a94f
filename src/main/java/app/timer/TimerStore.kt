/*
 * TimerStore carries no data, and its toString is Any's class-name-and-hash form.
 */
package app.timer

class TimerStore
