package app.rewardad.state

import app.flow12.SettingStateFlow

/**
 * Exposes the current and the initial ad state flows. (`AdStateSource.java` beside it is this
 * interface's compiled form, which its Kotlin implementers override as properties.)
 */
interface AdStateSource {
    val currentState: SettingStateFlow

    val initialState: SettingStateFlow
}
