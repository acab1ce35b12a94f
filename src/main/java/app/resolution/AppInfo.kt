/*
 * Holds the account manager, session store and API client it is built with, and gives the current
 * year in the system time zone as text.
 */
package app.resolution

import appstate.AppHolder
import kotlinx.datetime.toLocalDateTime
import app.pkginfo.AccountManager
import kotlinx.datetime.Instant
import kotlinx.datetime.toKotlinTimeZone
import app.timer.ApiClient
import app.ui.helpers.Clock2
import java.time.ZoneId

class AppInfo(
    val config: AccountManager,
    val sessionStore: SessionStore,
    val clock: ApiClient
) {
    val platform: ConfigValueReader = run {
        val app = AppHolder.application
        ConfigValueReader.Android
    }

    /**
     * Reads the Clock2 timestamp as epoch milliseconds and never returns a year below the constant
     * floor.
     */
    fun currentYear(): String {
        val current = Clock2.currentTimestamp()
        return Math.max(
            Instant.fromEpochMilliseconds(current)
                .toLocalDateTime(ZoneId.systemDefault().toKotlinTimeZone())
                .year,
            2024
        ).toString()
    }
}
