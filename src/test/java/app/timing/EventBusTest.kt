/*
 * Checks that EventBus.buildKey returns a Random seeded with three parts added together: today's
 * date as a number, a fixed constant, and the offset held in the config's thumbnail setting. The
 * config is a proxy that answers getThumbnail with a SettingFlow over a mutable offset and null
 * for every other method, so changing the offset changes the seed. Two Randoms with the same seed
 * produce the same sequence, so equal first nextLong values stand for equal seeds.
 */
package app.timing

import app.flow12.SettingFlow
import app.settings8.PlayerSnapshot
import app.timer.ApiClient
import java.lang.reflect.Proxy
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Test

class EventBusTest {
    @Test
    fun keyIsTodaysDatePlusTheConstantAndTheConfiguredOffset() {
        val offset = MutableStateFlow(0L)
        // Only getThumbnail is answered; every other PlayerSnapshot method returns null.
        val config = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PlayerSnapshot::class.java)) { _, method, _ ->
            if (method.name == "getThumbnail") SettingFlow(offset) else null
        } as PlayerSnapshot
        val scope = CoroutineScope(Dispatchers.Unconfined)
        val bus = EventBus(config, ApiClient(null), scope)
        // BASIC_ISO_DATE gives eight digits, year then month then day, which are read as one Long.
        val today = LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE).toLong()

        // Each buildKey call makes a fresh Random, so its first value can be compared against a
        // newly seeded one.
        assertEquals(Random(today + 3735928559L).nextLong(), bus.buildKey().nextLong())
        // the same day and offset give the same sequence again
        assertEquals(Random(today + 3735928559L).nextLong(), bus.buildKey().nextLong())
        // The new offset is added to the seed, so the next key follows today + constant + 5.
        offset.value = 5L
        assertEquals(Random(today + 3735928559L + 5L).nextLong(), bus.buildKey().nextLong())
        scope.cancel()
    }
}
