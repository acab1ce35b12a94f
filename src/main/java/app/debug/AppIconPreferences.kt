package app.debug

import appicon.AppIcon
import kotlinx.coroutines.flow.MutableStateFlow

/** The launcher icon chosen in the debug menu; the main activity's own icon until one is chosen. */
class AppIconPreferences {
    private val selected = MutableStateFlow(AppIcon.Citrus)

    fun selectedAppIcon(): MutableStateFlow<AppIcon> = selected
}
