package app.collections2

import bj.iteration.Collector
import bj.iteration.SlotIterator

// Walks the control bytes group by group; a byte below 0x80 marks an occupied slot.
internal suspend fun Collector.yieldOccupied(owner: OpenHashTable, source: SlotIterator) {
    val ctrl = owner.metadata
    // The last metadata word is never visited, and the one before it scans only seven lanes.
    for (b in 0..ctrl.size - 2) {
        var word = ctrl[b]
        var lane = 0
        val lanes = if (b == ctrl.size - 2) 7 else 8
        while (lane < lanes) {
            if ((word and 0xFFL) < 0x80L) {
                val slot2 = (b shl 3) + lane
                source.current = slot2
                emit(owner.elements[slot2])
            }
            word = word shr 8
            lane += 1
        }
    }
}
