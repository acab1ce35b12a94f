package app.flow.session

import app.time.nowMillis
import kotlinx.coroutines.sync.withLock

class NetworkUptimeEmitter(
    private val session: SessionState,
    private val event: LazyFactory,
) {
    suspend fun emitUptime() {
        val guard = session.mutex
        // All emits happen under the session mutex, so timestamps on the per-kind flows never
        // interleave with another holder of the same lock.
        guard.withLock {
            val value = session.artist
            // The timestamp is taken inside the lock, after any wait for it.
            val timestamp = nowMillis()
            // Each event kind publishes its timestamp on its own flow.
            when (event) {
                First -> session.one.emit(timestamp)
                Second -> session.two.emit(timestamp)
                Third -> session.three.emit(timestamp)
                Fourth -> session.four.emit(timestamp)
                Fifth -> session.five.emit(timestamp)
                Sixth -> session.six.emit(timestamp)
            }
        }
    }
}
