/*
 * Checks that the holder's flow tells whether the store's held value is non-null, following each
 * change of the store's state flow.
 */
package app.bucket.flow

import app.adapt.SuspendingStore
import app.auth.Google
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.test.StandardTestDispatcher
import kotlinx.coroutines.test.TestScope
import kotlinx.coroutines.test.runCurrent
import org.junit.Assert.assertEquals
import org.junit.Test

class SessionStateHolderTest {

    /**
     * Only getScope matters here: it exposes the test-controlled flow, and every suspending method
     * returns null.
     */
    private class Store(val held: MutableStateFlow<Any?>) : SuspendingStore {
        override fun getScope(): StateFlow<*> = held
        override suspend fun collect(p0: Google?): Any? = null
        override suspend fun write(p0: Google?): Any? = null
        override suspend fun read(): Any? = null
        override suspend fun update(p0: Google?): Any? = null
        override suspend fun load(): Any? = null
        override fun reset() {}
    }

    @Test
    fun flowTellsWhetherTheStoreHoldsAValue() {
        val held = MutableStateFlow<Any?>(null)
        val scope = TestScope(StandardTestDispatcher())
        val holder = SessionStateHolder(Store(held), scope)
        // The standard test dispatcher runs nothing until asked, so each change needs runCurrent
        // before the holder's value is read.
        scope.runCurrent()
        assertEquals(false, holder.flow.value)
        held.value = "session"
        scope.runCurrent()
        assertEquals(true, holder.flow.value)
        held.value = null
        scope.runCurrent()
        assertEquals(false, holder.flow.value)
    }
}
