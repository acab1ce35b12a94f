/*
 * Declares VibrationHelper, a class with no fields, constructors or methods.
 */
package app.vibration

class VibrationHelper
