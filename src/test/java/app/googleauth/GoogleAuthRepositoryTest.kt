/*
 * Builds the repository over a GoogleSignIn client with default options and feeds createFlow a
 * sign-in result that wraps an empty Intent. It expects an ErrorOutcome whose message starts with
 * "Google sign in failed, code=" and no stored config afterwards.
 */
package app.googleauth

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.intent.IntentWrapper
import app.result2.ErrorOutcome
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GoogleAuthRepositoryTest {
    @Test
    fun signInIntentWithoutAccountGivesErrorAndNoConfig() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val repository = GoogleAuthRepository(context, GoogleSignIn.getClient(context, GoogleSignInOptions.DEFAULT_SIGN_IN))
        // An Intent with no extras carries no sign-in account data.
        val outcome = repository.createFlow(GoogleAuthSignInResult(IntentWrapper(Intent())))
        assertTrue(outcome is ErrorOutcome)
        assertTrue((outcome as ErrorOutcome).exception.message!!.startsWith("Google sign in failed, code="))
        assertNull(repository.getConfig())
    }
}
