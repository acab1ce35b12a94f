package app.adapt

import app.auth.Google
import app.googleauth.GoogleAuthData
import app.result2.ErrorOutcome
import app.result2.SuccessOutcome
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/**
 * Tests SignInController as a single-account store: collect signs in, read and scope show the
 * account, reset signs out, and write or a second collect fail with a message.
 */
class SignInControllerTest {
    /**
     * Sample Google sign-in data with an id token, a name and no photo, shared by both tests.
     */
    private val google = Google(GoogleAuthData("id-token", name = "Ann", photoUrl = null))

    @Test
    fun signInKeepsTheAccountUntilReset() = runBlocking {
        val store = SignInController()
        // Signing in wraps the Google data in a SignedInAccount and returns it as a
        // SuccessOutcome.
        val signedIn = store.collect(google) as SuccessOutcome
        assertEquals(SignedInAccount(google.googleAuthData), signedIn.data)
        // The scope flow holds the same account that collect returned.
        assertEquals(signedIn.data, store.scope.value)
        assertEquals(signedIn, store.read())
        store.reset()
        // After reset nothing is loaded, so the account is gone.
        assertNull(store.load())
    }

    @Test
    fun signInTwiceOrWriteWhileSignedOutFails() = runBlocking {
        val store = SignInController()
        // write requires an account that is signed in.
        assertEquals("User not signed in", (store.write(google) as ErrorOutcome).exception.message)
        store.collect(google)
        // A second sign-in is refused while the first account is still held.
        assertEquals("User already signed in", (store.collect(google) as ErrorOutcome).exception.message)
    }
}
