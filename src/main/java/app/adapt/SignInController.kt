package app.adapt

import app.auth.Google
import app.googleauth.GoogleAuthData
import app.request.PendingRequest
import app.result2.ErrorOutcome
import app.result2.Outcome
import app.result2.SuccessOutcome
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * The signed-in account as the store keeps it: the Google data it was signed in with.
 */
data class SignedInAccount(val data: GoogleAuthData) : Resource

/**
 * The working [SuspendingStore] (`NoOpStore` is the one that does nothing): it keeps the account
 * signed in with Google on [getScope] (null while signed out). Requests run one at a time; each
 * becomes a [PendingRequest] that [replace] settles.
 */
class SignInController : SuspendingStore {
    private val account = MutableStateFlow<Resource?>(null)
    private val lock = Mutex()
    private val signInLock = Mutex()

    override fun getScope(): StateFlow<Resource?> = account

    /** Signs in with the Google data; fails if an account is already signed in. */
    override suspend fun collect(params: Google?): Any? {
        return signInLock.withLock {
            if (account.value != null) {
                ErrorOutcome(Exception("User already signed in"))
            } else {
                submit(params!!.googleAuthData)
            }
        }
    }

    /** Writes new Google data over the signed-in account; fails when nobody is signed in. */
    override suspend fun write(params: Google?): Any? {
        return if (account.value == null) {
            ErrorOutcome(Exception("User not signed in"))
        } else {
            submit(params!!.googleAuthData)
        }
    }

    /** Signs in with the Google data, or re-signs the current account with it. */
    override suspend fun update(params: Google?): Any? {
        return submit(params!!.googleAuthData)
    }

    /** The signed-in account as an outcome: an error while signed out. */
    override suspend fun read(): Any? {
        return account.value?.let { SuccessOutcome(it) } ?: ErrorOutcome(Exception("User not signed in"))
    }

    /** The signed-in account, or null. */
    override suspend fun load(): Any? {
        return lock.withLock { account.value }
    }

    override fun reset() {
        account.value = null
    }

    /**
     * Puts the request's account in place of the current one and settles [job] with it; the
     * caller's requests are serialised so two sign-ins can't interleave.
     */
    suspend fun replace(request: GoogleAuthData, job: PendingRequest): Any? {
        lock.withLock {
            val signedIn = SignedInAccount(request)
            account.value = signedIn
            job.complete(SuccessOutcome(signedIn))
        }
        return job.await()
    }

    private suspend fun submit(data: GoogleAuthData): Outcome {
        val batch = PendingRequest(data)
        replace(data, batch)
        return batch.await()
    }
}
