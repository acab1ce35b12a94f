/*
 * Screen event carrying a config update and whether to clear the screen stack.
 */
package app.flow6

import app.navigation.ConfigUpdate

data class ToScreenEvent(val argument: ConfigUpdate, val clearScreenStack: Boolean) : ScreenEvent()
