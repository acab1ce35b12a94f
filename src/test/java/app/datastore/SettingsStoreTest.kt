/*
 * Checks that SettingsStore's state flow starts false and turns true once Sync emits on its
 * changes flow.
 */
package app.datastore

import app.ui.helpers.Clock2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import testing.unused
import tracking.Sync

class SettingsStoreTest {
    @Test
    fun theFlagTurnsOnWhenTheSyncAppliesAChange() = runBlocking {
        val sync = Sync(unused(), unused(), unused(), unused(), unused(), Clock2, Dispatchers.Unconfined)
        // Both Sync and the store's scope run on Dispatchers.Unconfined, so the check right after
        // emit sees the update without waiting.
        val scope = CoroutineScope(Dispatchers.Unconfined + Job())
        val store = SettingsStore(sync, unused(), scope)
        assertEquals(false, store.stateFlow.value)

        sync.changes.emit(Unit)

        assertEquals(true, store.stateFlow.value)
        scope.coroutineContext[Job]!!.cancel()
    }
}
