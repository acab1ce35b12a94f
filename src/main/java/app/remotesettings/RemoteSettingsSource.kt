package app.remotesettings

import app.flow12.SettingStateFlow

/**
 * The remote settings source served by the DI (DependencyProvider 27): the stored string state the
 * tracker mirrors the licence into (`tracking.ConfigCollectContinuation`, `PrefixedIdCollector`).
 */
interface RemoteSettingsSource {
    /** The stored state, a String; assigning its value stores it. */
    fun currentState(): SettingStateFlow
}
