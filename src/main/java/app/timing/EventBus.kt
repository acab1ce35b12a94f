/*
 * Derives a random-number seed from today's local date, a fixed constant and an offset read from
 * the player snapshot. The date seed and offset are combined into a state flow shared eagerly in
 * the given scope, so keyState follows changes to either. buildKey refreshes the date first, so a
 * generator made after midnight uses the new day.
 */
package app.timing

import app.settings8.PlayerSnapshot
import app.text.padWithZeros
import kotlinx.datetime.toKotlinInstant
import kotlinx.datetime.toKotlinTimeZone
import kotlinx.datetime.toLocalDateTime
import app.timer.ApiClient
import java.time.Clock
import java.time.ZoneId
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

internal class EventBus (
    timerConfig: PlayerSnapshot,
    reporter: ApiClient,
    pool: CoroutineScope,
) {
    private val seed: MutableStateFlow<Long>

    private val offset: StateFlow<Long>
    private val keyState: StateFlow<Long>

    init {
        seed = MutableStateFlow(computeSeed())
        // The cast requires thumbnail to be a StateFlow of Long; anything else makes construction
        // fail with ClassCastException.
        offset = timerConfig.thumbnail as StateFlow<Long>
        // sumState runs once here to give the initial value, since the combined flow has not
        // emitted yet.
        keyState = combine(seed, offset) { sumState() }.stateIn(
            pool,
            SharingStarted.Eagerly,
            sumState()
        )
    }

    // Today's local date as a number: the year followed by the padded month and day
    private fun computeSeed(): Long {
        val instant = Clock.systemUTC().instant()
        val date = instant.toKotlinInstant()
        val zoneId = ZoneId.systemDefault()
        val zone = zoneId.toKotlinTimeZone()
        val zonedDateTime = date.toLocalDateTime(zone)
        return (zonedDateTime.year.toString() + zonedDateTime.monthNumber.padWithZeros()
                + zonedDateTime.dayOfMonth.padWithZeros()).toLong()
    }

    private fun sumState(): Long {
        // Long addition wraps on overflow instead of throwing.
        return seed.value + 3735928559L + offset.value
    }

    // Refreshes the date seed and returns a generator seeded with the combined value
    fun buildKey(): Random {
        val today = computeSeed()
        // Writing the fresh date also pushes it through the combined flow, so keyState moves to
        // the new day too.
        seed.value = today
        return Random(sumState())
    }
}
