package app.license

import android.content.Context
import app.billing.Store
import app.billing.sku.Logger2
import app.settings8.PlayerSnapshot
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Where the licence worked out from the verified purchases lands (`ConfigFlowEmitter` kind 10
 * submits each one); [license] holds the latest, null until the first arrives. The DI builds it
 * from the billing store, its logger and dispatcher (SingleDefinition 3) or from the context and
 * the player snapshot (SingleDefinition 13); no member of those is read here.
 */
class ConfigResultSink {

    private val state = MutableStateFlow<LicenseInfo?>(null)

    /** The latest submitted licence. */
    val license: StateFlow<LicenseInfo?> = state.asStateFlow()

    constructor(billing: Store, logger: Logger2, sinkDispatcher: CoroutineDispatcher)

    constructor(context: Context, manager: PlayerSnapshot)

    fun submit(license: LicenseInfo) {
        state.value = license
    }
}
