/*
 * Drives UserProfileSyncer through sign-in and sign-out with inline auth providers, checking its
 * outcomes and the state flows it keeps. A successful sign-in puts the signed-in account into both
 * profileFlow and changes, and sign-out clears both. Failures come back as ErrorOutcome values
 * rather than thrown exceptions.
 */
package account

import app.adapt.SignInController
import app.adapt.SignedInAccount
import app.auth.AccountProviderMethod
import app.auth.Google
import app.googleauth.GoogleAuthData
import app.result2.ErrorOutcome
import app.result2.SuccessOutcome
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

class UserProfileSyncerTest {
    private val google = Google(GoogleAuthData("id-token", name = "Ann", photoUrl = null))

    @Test
    fun signInSyncsTheProfileAndSignOutClearsIt() = runBlocking {
        // The syncer gets the test's own runBlocking scope; runBlocking waits for that scope's
        // children, so each test cancels them at its end.
        val syncer = UserProfileSyncer(SignInController(), mapOf(AccountProviderMethod.GOOGLE to AuthProvider { SuccessOutcome(google) }), this)
        val signedIn = syncer.signIn(AccountProviderMethod.GOOGLE) as SuccessOutcome
        assertEquals(SignedInAccount(google.googleAuthData), signedIn.data)
        assertEquals(signedIn.data, syncer.profileFlow.value)
        // computeUserStatus, given the syncer and the current changes value, wraps the signed-in
        // account in a SuccessOutcome.
        assertEquals(SuccessOutcome(signedIn.data), UserProfileSyncer.computeUserStatus(syncer, syncer.changes.value))
        syncer.signOutAndClear()
        assertNull(syncer.changes.value)
        assertNull(syncer.profileFlow.value)
        coroutineContext.cancelChildren()
    }

    @Test
    fun failedAndRepeatedSignInsAreErrors() = runBlocking {
        val failure = ErrorOutcome(Exception("cancelled"))
        val syncer = UserProfileSyncer(SignInController(), emptyMap(), this)
        // A provider's error outcome is passed back as the same instance, and a method with no
        // registered provider yields an error whose message names that method.
        assertSame(failure, syncer.signInWithProvider { failure })
        assertEquals("No sign-in provider for APPLE", (syncer.signIn(AccountProviderMethod.APPLE) as ErrorOutcome).exception.message)
        // Signing out while signed out and signing in a second time each give a fixed error object
        // rather than throwing.
        assertSame(UserNotSignedInError.NOT_SIGNED_IN, (syncer.signOut() as ErrorOutcome).exception)
        syncer.signInWithProvider { SuccessOutcome(google) }
        assertSame(UserAlreadySignedInError.ALREADY_SIGNED_IN, (syncer.signInWithProvider { SuccessOutcome(google) } as ErrorOutcome).exception)
        coroutineContext.cancelChildren()
    }
}
