/*
 * Declares BatteryMonitor, a class with no members, built only through its no-argument
 * constructor.
 */
package app.battery

class BatteryMonitor
