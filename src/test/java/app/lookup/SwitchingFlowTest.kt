/*
 * Checks two modes of SwitchingFlow, chosen by its second argument. Mode 3 drops strings that are
 * empty or only whitespace and keeps the rest unchanged. Mode 2 turns each profile document into a
 * success holding the local profile, or into an error with AccountDeletedError when the document
 * has no data.
 */
package app.lookup

import app.accounterror.AccountDeletedError
import app.result2.ErrorResult
import app.result2.SuccessResult
import com.google.firebase.firestore.DocumentSnapshot
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class SwitchingFlowTest {

    @Test
    fun kind3DropsBlankStrings() = runBlocking {
        val flow = SwitchingFlow(flowOf("", "  ", "a", "b "), 3)
        // The trailing space in "b " is kept; only blank strings are removed.
        assertEquals(listOf("a", "b "), flow.toList())
    }

    @Test
    fun kind2ReadsTheProfileDocumentAndAMissingOneIsADeletedAccount() = runBlocking {
        val fields = mapOf(
            "userId" to "u1", "isAnonymous" to true, "epochCreated" to 1L, "epochLastUpdated" to 2L,
            "epochLastSeen" to 3L, "loginType" to "anonymous",
        )
        // The second snapshot has null fields, the case read as a deleted account.
        val (found, missing) = SwitchingFlow(flowOf(DocumentSnapshot("u1", fields), DocumentSnapshot("u2", null)), 2).toList()
        assertEquals("u1", (found as SuccessResult).data.let { (it as telmeto.userprofile.UserProfileLocal).userId })
        assertTrue((missing as ErrorResult).exception is AccountDeletedError)
    }
}
