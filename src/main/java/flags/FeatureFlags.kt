package flags

import app.flags.FlagSource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The feature flags (DefinitionFactory kind 5), served as the app's [FlagSource] (kind 2): the flag starts off. */
class FeatureFlags : FlagSource {
    private val state = MutableStateFlow(false)

    override fun stateFlow(): StateFlow<Boolean> = state
}
