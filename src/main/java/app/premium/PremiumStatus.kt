package app.premium

import kotlinx.coroutines.flow.Flow

/** Whether the user has premium, as it changes. */
interface PremiumStatus {
    fun status(): Flow<Boolean>
}
