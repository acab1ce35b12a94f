/*
 * Connects Google Sign-In to the app's auth interface, caching the signed-in account in one field
 * that all three methods share. getConfig reads the cache, filling it from the platform's last
 * signed-in account when it is empty, and maps it to GoogleAuthData. createFlow replaces the cache
 * with the account from a sign-in result intent. run signs out and clears the cache.
 */
package app.googleauth

import android.content.Context
import android.content.Intent
import app.errors.ConfigSwitchException
import app.result2.ErrorOutcome
import app.result2.Outcome
import app.result2.SuccessOutcome
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.common.api.ApiException
import kotlinx.coroutines.tasks.await
import app.logging.LoggerDelegate

internal class GoogleAuthRepository(private val context: Context, private val signInClient: GoogleSignInClient) : StepHandler, auth.AuthRepository {
  private var account: GoogleSignInAccount? = null

  /**
   * Returns null when neither the cache nor the platform holds an account; accessToken is never
   * filled here.
   */
  override fun getConfig(): GoogleAuthData? {
      if (account == null) {
        account = GoogleSignIn.getLastSignedInAccount(context)
      }
      val localAccount = account
      return if (localAccount != null) {
        GoogleAuthData(
            idToken = localAccount.idToken,
            name = localAccount.displayName,
            photoUrl = localAccount.photoUrl?.toString(),
        )
      } else {
        null
      }
    }

  override suspend fun run() {
    try {
      signInClient.signOut().await()
      // Cleared only after sign-out succeeds, so a failed sign-out keeps the cached account.
      account = null
    } catch (error: Exception) {
      throw ConfigSwitchException(error)
    }
  }

  override fun createFlow(signInResult: GoogleAuthSignInResult): Outcome {
    val googleIntent = signInResult.intentWrapper.unwrap() as Intent

    val account: GoogleSignInAccount? = try {
      val task = GoogleSignIn.getSignedInAccountFromIntent(googleIntent)
      task.getResult(ApiException::class.java)
    } catch (error: ApiException) {
      LoggerDelegate.logException(error)
      return ErrorOutcome(Exception("Google sign in failed, code=${error.statusCode}", error))
    }
    // A null result clears the cache, so the next getConfig falls back to the platform's last
    // signed-in account.
    this.account = account

    return if (account != null) {
      SuccessOutcome(Unit)
    } else {
      ErrorOutcome(Exception("Unable to sign in to Google. Please use a different account"))
    }
  }
}
