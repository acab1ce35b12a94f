package app.timer

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class TickEmitter(private val owner: Pairing) {

    suspend fun emitTicks(collector: FlowCollector<Long>) {
        var prev = owner.clock.currentTime() / 1000
        collector.emit(prev)

        while (true) {
            val now = owner.clock.currentTime()
            // sleep until the start of the next whole second, then emit the seconds value
            val nextSecond = now / 1000 + 1
            // Example: now 12345 ms gives nextSecond 13 and delayMs 655, so the emit happens at
            // 13000.
            val delayMs = (nextSecond * 1000) - now

            delay(delayMs)
            collector.emit(owner.clock.currentTime() / 1000)
        }
    }
}
