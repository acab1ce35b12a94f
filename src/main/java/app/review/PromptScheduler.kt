package app.review

import java.util.concurrent.TimeUnit

/** Schedules the review prompt; the DI decides whether it is due when it builds it (SingleDefinitionFactory3 kind 11). */
class PromptScheduler {
    companion object {
        /**
         * The wait after the prompt was last shown, by how often it has been shown; past the end the
         * last one is used. The code shows no values: one week, for every count.
         */
        @JvmStatic
        val intervals: List<Long> = listOf(TimeUnit.DAYS.toMillis(7))
    }
}
