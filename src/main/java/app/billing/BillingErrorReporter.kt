package app.billing

import android.util.Log
import app.screen.ScreenPresenter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import purchases.RestorePurchasesReporter

/**
 * Reports billing errors: from construction on, every restore error the [restorePurchasesReporter]
 * publishes goes through [BillingErrorHandler] to [reportError], in [scope].
 */
class BillingErrorReporter(
    val screenPresenter: ScreenPresenter,
    val restorePurchasesReporter: RestorePurchasesReporter,
    val scope: CoroutineScope,
) {
    init {
        // The handler is the compiled form of a suspend lambda over the restore error.
        @Suppress("UNCHECKED_CAST")
        val handler = BillingErrorHandler(this, null) as suspend (Any?) -> Unit
        restorePurchasesReporter.errorFlow.onEach(handler).launchIn(scope)
    }

    /** Logs [message] as an error, with [error] when there is one. */
    fun reportError(error: Throwable?, message: String) {
        Log.e(TAG, message, error)
    }

    companion object {
        const val TAG = "[Billing] [BillingErrorReporter]"
    }
}
