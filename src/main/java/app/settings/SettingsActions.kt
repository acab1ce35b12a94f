/*
 * Declares an empty class that holds no state and no behaviour.
 */
package app.settings

class SettingsActions
