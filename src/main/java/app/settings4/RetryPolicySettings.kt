package app.settings4

import app.identity.ConfigBase
import app.identity.RetryPolicy
import app.pkginfo.AccountManager
import app.ui.helpers.Clock2

/**
 * The config the DI serves as its [ConfigBase] (AppSingleDefinitions kinds 8 and 12) over the retry
 * policy; the values it gives are the defaults' ([app.identity.DefaultConfigValues]), the start time
 * read at construction.
 */
class RetryPolicySettings(policy: RetryPolicy, val accountManager: AccountManager) : ConfigBase(policy) {
    private val startTime = Clock2.currentTimestamp()

    override fun getStartTime(): Long = startTime
    override fun getTag(): String = ""
    override fun isActive(): Boolean = true
    override fun isPaused(): Boolean = false
    override fun isFrozen(): Boolean = false
}
