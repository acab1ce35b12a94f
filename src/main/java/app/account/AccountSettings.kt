package app.account

import app.accountsync.Repository
import kotlinx.coroutines.flow.StateFlow

// The account screen's settings over the account's stored settings (the same flows the data-consent
// screen reads and its switches write).

/** The anonymous usage-reporting setting: the primary state. */
@Suppress("UNCHECKED_CAST")
internal fun Repository.reportUsageStats(): StateFlow<Boolean> = getPrimaryState() as StateFlow<Boolean>

/** The setting the data-consent screen's second switch writes through [Repository.setVisible]: the loading flow. */
@Suppress("UNCHECKED_CAST")
internal fun Repository.syncEnabled(): StateFlow<Boolean> = getLoadingFlow() as StateFlow<Boolean>

/** The notifications setting, which [Repository.setEnabled] writes: the quaternary flow. */
@Suppress("UNCHECKED_CAST")
internal fun Repository.notificationsEnabled(): StateFlow<Boolean> = getQuaternaryFlow() as StateFlow<Boolean>

/** Writes the notifications setting ([Repository.setEnabled]), as the account screen's toggle does. */
internal suspend fun Repository.setReportUsageStats(enabled: Boolean) = setEnabled(enabled)
