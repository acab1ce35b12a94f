package app.signin

import app.flow8.SignUpContentResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps the sign-up content results of [source]. Kind 1 (the data-consent screen's library flow)
 * emits each result's showcase wallpapers.
 */
class SignInFlow(private val source: Flow<*>, private val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            1 -> source.collect { collector.emit((it as SignUpContentResult).showcaseWallpapers) }
            else -> throw IllegalArgumentException("SignInFlow kind $kind")
        }
    }
}
