/*
 * Checks that AccountPresenceCheck, built with 2 and null, answers true for a null resource and
 * false for any resource object.
 */
package account

import app.adapt.Resource
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import org.junit.Assert.assertEquals
import org.junit.Test

class AccountPresenceCheckTest {
    /**
     * A continuation that ignores its result, so the suspend-style invoke can be called from a
     * plain test.
     */
    private val done = Continuation<Any?>(EmptyCoroutineContext) {}

    @Test
    fun trueOnlyWhenNoAccountResource() {
        val check = AccountPresenceCheck(2, null)
        assertEquals(true, check.invoke(null, done))
        assertEquals(false, check.invoke(object : Resource {}, done))
    }
}
