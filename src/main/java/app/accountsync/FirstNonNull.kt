package app.accountsync

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * This flow from its first non-null value on: the values before it are dropped, and the first
 * non-null value itself is emitted only when [including] is true.
 */
fun <T> Flow<T>.startFirstNonNull(including: Boolean): Flow<T> = flow {
    var started = false
    collect { value ->
        if (started) {
            emit(value)
        } else if (value != null) {
            started = true
            if (including) emit(value)
        }
    }
}
