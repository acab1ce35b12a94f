package account

import kotlinx.coroutines.flow.Flow

/**
 * The account's flows the first-run sign-in screen's state is combined from: the user, the login,
 * the profile and the subscription.
 */
interface AccountRepository {
    fun userFlow(): Flow<Any?>

    fun loginState(): Flow<Any?>

    fun profileFlow(): Flow<Any?>

    fun subscriptionState(): Flow<Any?>
}
