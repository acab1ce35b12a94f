/*
 * Forwards each navigator event into a StateCollector over resumeState with kind 9; it can end
 * only by cancellation or an exception.
 */
package navigation

import collectors.StateCollector
import fj.E_2
import app.flow5.ScreenNavigator
import state.ElementNodeState

class ScreenNavigatorCollector(
    private val navigator: ScreenNavigator,
    private val resumeState: ElementNodeState
) {
    // Collecting never completes
    suspend operator fun invoke(scope: E_2): Nothing {
        navigator.events().collect(StateCollector(resumeState, 9))
    }
}
