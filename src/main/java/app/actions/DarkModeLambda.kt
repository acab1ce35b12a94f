package app.actions

import app.flow12.SettingFlow
import app.theme.DarkThemeDetector
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Lazily built values of a [DarkThemeDetector]. Its callers use only kind 1, the
 * detector's dark-mode state: a setting flow holding [DarkThemeDetector.isDarkMode] as it is when
 * first read.
 */
class DarkModeLambda(private val detector: DarkThemeDetector, private val kind: Int) : () -> Any {
    override fun invoke(): Any = SettingFlow(MutableStateFlow(detector.isDarkMode()))
}
