/*
 * Checks that NoOpStore fails every write-style operation with the same message and gives null
 * from load and from its scope.
 */
package app.adapt

import app.result2.ErrorOutcome
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class NoOpStoreTest {
    @Test
    fun everyOperationFailsButLoadGivesNothing() = runBlocking {
        val store = NoOpStore.INSTANCE
        // read, write, update and collect each return an ErrorOutcome with the message "Not
        // implemented", whether or not an argument is passed.
        for (outcome in listOf(store.read(), store.write(null), store.update(null), store.collect(null))) {
            assertEquals("Not implemented", (outcome as ErrorOutcome).exception.message)
        }
        assertNull(store.load())
        assertNull(store.scope.value)
    }
}
