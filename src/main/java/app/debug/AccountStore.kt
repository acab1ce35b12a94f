package app.debug

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The account the debug menu shows. The DI hands the settings factory no account, so it shows the
 * signed-out state: no e-mail and no id.
 */
class AccountStore {
    val accountEmail: StateFlow<String?> = MutableStateFlow(null)
    val accountId: StateFlow<String?> = MutableStateFlow(null)
}
