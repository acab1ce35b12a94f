package app.account

import kotlinx.coroutines.flow.StateFlow

/**
 * A source that tells whether something is visible: [visible] is the current value and
 * [isVisible] the flow that carries each change (read from Java as getVisible() and isVisible()).
 */
interface AccountSource {
    val visible: Boolean

    val isVisible: StateFlow<Boolean>
}
