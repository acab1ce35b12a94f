package stats

/** Counts the inline ads requested: the consent-gated factory adds one for each banner ad it hands out. */
class InlineAdStats {
    var adRequests = 0
        private set

    fun incrementAdRequests() {
        adRequests++
    }
}
