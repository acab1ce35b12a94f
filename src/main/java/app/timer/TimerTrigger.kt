/*
 * TimerTrigger takes no constructor arguments and declares nothing to call.
 */
package app.timer

class TimerTrigger
