package consent

import app.flow12.SettingFlow
import app.flow12.SettingStateFlow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Keeps the user's consent in [state], the setting it is stored in: null until it is known, then
 * whether it was given (with no setting handed in, one held in memory, unknown at first).
 */
class ConsentManagerImpl(val state: SettingStateFlow = SettingFlow(MutableStateFlow(null))) : ConsentManager
