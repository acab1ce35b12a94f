package account

import app.adapt.Resource
import app.adapt.SuspendingStore
import app.auth.AccountProviderMethod
import app.auth.Google
import app.result2.ErrorOutcome
import app.result2.Outcome
import app.result2.SuccessOutcome
import auth.AuthCollector
import credentials.Credentials
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * The user's account and profile: signs in and out through the account store ([SuspendingStore],
 * whose scope is the signed-in account) and keeps [profileFlow] in step with it. Sign-ins and
 * account deletion run one at a time. It is also the account repository, sign-in manager and
 * sign-in status the first-run sign-in screen is handed.
 */
class UserProfileSyncer(
    private val store: SuspendingStore,
    private val providers: Map<AccountProviderMethod, AuthProvider>,
    scope: CoroutineScope,
) : AccountManager, AccountRepository, auth.AuthManager, auth.AuthStatusProvider {
    private val lock = Mutex()

    internal val profileState = MutableStateFlow<Resource?>(null)

    /** The signed-in account as the store reports it; null while signed out. */
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val changes: StateFlow<Resource?> = store.scope as StateFlow<Resource?>

    /** The profile of the signed-in account once synced; null while signed out. */
    @JvmField
    val profileFlow: StateFlow<Resource?> = profileState

    /** The messaging token kept for the account ([CloudMessagingManager][messaging.CloudMessagingManager] saves it). */
    @JvmField
    val analytics = MessagingTokenStore()

    init {
        scope.launch { SuspendFunction(this@UserProfileSyncer).invoke() }
    }

    /** Signs in with the provider picked on the sign-in screen; an error if none is set up. */
    suspend fun signIn(method: AccountProviderMethod): Outcome {
        val provider = providers[method]
            ?: return ErrorOutcome(Exception("No sign-in provider for $method"))
        return signInWithProvider(provider)
    }

    /** The sign-in provider set up for [method]; with none set up, one that answers an error. */
    fun provider(method: AccountProviderMethod): AuthProvider =
        providers[method] ?: AuthProvider { ErrorOutcome(Exception("No sign-in provider for $method")) }

    override suspend fun signInWithProvider(provider: AuthProvider): Outcome = lock.withLock {
        if (changes.value != null) {
            return ErrorOutcome(UserAlreadySignedInError.ALREADY_SIGNED_IN)
        }
        when (val result = provider.authenticate()) {
            is SuccessOutcome -> authenticate(Credentials(result.data as Google), null)
            else -> result
        }
    }

    /** Signs in with the credentials, or writes them over [current] when one is signed in. */
    suspend fun authenticate(credentials: Credentials, current: Resource?): Outcome {
        val outcome = if (current == null) {
            store.collect(credentials.google)
        } else {
            store.write(credentials.google)
        }
        if (outcome is SuccessOutcome) {
            syncIfNeeded()
        }
        return outcome as Outcome
    }

    /** Links the credentials to the signed-in account; an error while signed out. */
    suspend fun linkCredentials(credentials: Credentials): Outcome =
        store.write(credentials.google) as Outcome

    /**
     * Signs in with the credentials, or re-signs [account] with them, and makes the result the
     * profile.
     */
    suspend fun createOrUpdateProfile(credentials: Credentials, account: Resource?): Outcome {
        val outcome = store.update(credentials.google) as Outcome
        if (outcome is SuccessOutcome) {
            profileState.value = outcome.data as Resource?
        } else if (account != null) {
            profileState.value = account
        }
        return outcome
    }

    /** Makes [account] the profile; given credentials are written over the stored account. */
    suspend fun updateLocalProfile(account: Resource, credentials: Credentials?) {
        if (credentials != null) {
            store.write(credentials.google)
        }
        profileState.value = account
    }

    /** Brings the profile in line with the stored account when they differ. */
    suspend fun syncIfNeeded() {
        val account = store.load() as Resource?
        if (profileState.value != account) {
            profileState.value = account
        }
    }

    /** Signs the account out of the store; an error when nobody is signed in. */
    suspend fun signOut(): Outcome {
        if (changes.value == null) {
            return ErrorOutcome(UserNotSignedInError.NOT_SIGNED_IN)
        }
        store.reset()
        syncIfNeeded()
        return SuccessOutcome(Unit)
    }

    /** Signs out and drops the local profile data with it. */
    suspend fun signOutAndClear(): Outcome {
        val outcome = signOut()
        deleteUserData()
        return outcome
    }

    /** Signs out only when someone is signed in. */
    suspend fun signOutIfNeeded() {
        if (changes.value != null) {
            signOut()
        }
    }

    /** Deletes the signed-in account: its local data goes, then it is signed out. */
    suspend fun deleteAccount(): Outcome = lock.withLock {
        if (changes.value == null) {
            return ErrorOutcome(UserNotSignedInError.NOT_SIGNED_IN)
        }
        deleteUserData()
        signOut()
    }

    /** Clears the local profile. */
    suspend fun deleteUserData() {
        AuthCollector(profileState).emit(null)
    }

    companion object {
        /**
         * The account's status against the store: a success with the stored account when [account]
         * is the one signed in, otherwise the not-signed-in error.
         */
        @JvmStatic
        suspend fun computeUserStatus(syncer: UserProfileSyncer, account: Resource?): Outcome {
            val stored = syncer.store.load() as Resource?
            return if (account != null && stored == account) {
                SuccessOutcome(stored)
            } else {
                ErrorOutcome(UserNotSignedInError.NOT_SIGNED_IN)
            }
        }
    }

    /**
     * The signed-in account as the account screen shows it (null while signed out): the name the
     * sign-in gave; the sign-in data carries no email.
     */
    val userFlow: StateFlow<auth.AccountState?> =
        changes.map { it.toAccountState() }.stateIn(scope, SharingStarted.Eagerly, changes.value.toAccountState())

    private fun Resource?.toAccountState(): auth.AccountState? =
        this?.let { auth.AccountState((it as? app.adapt.SignedInAccount)?.data?.name, null) }

    override fun userFlow(): Flow<Any?> = userFlow

    /** The login: the signed-in account as the store reports it (null while signed out). */
    override fun loginState(): Flow<Any?> = changes

    override fun profileFlow(): Flow<Any?> = profileFlow

    /** The account's subscription: the account store keeps none (purchases are the billing's). */
    override fun subscriptionState(): Flow<Any?> = noSubscription

    private val noSubscription = MutableStateFlow<Any?>(null)

    /** The sign-in status: whether an account is signed in. */
    override fun status(): Flow<Any?> = changes.map { it != null }
}
