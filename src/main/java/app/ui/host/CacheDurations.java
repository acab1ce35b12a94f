/*
 * Fixed list of six durations in milliseconds, built once when the class loads: one hour, then 7,
 * 14, 28, 90 and 180 days.
 */
package app.ui.host;

import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.collections.CollectionsKt;

public final class CacheDurations {
    public static final List DURATIONS;

    static {
		TimeUnit days;
        // Durations in milliseconds
        days = TimeUnit.DAYS;
        // Days are converted with TimeUnit, so 7 days becomes 604,800,000 ms and one hour
        // 3,600,000 ms; order runs from shortest to longest.
        List asList = CollectionsKt.listOf(new Long[]{
            Long.valueOf(TimeUnit.HOURS.toMillis(1L)),
            Long.valueOf(days.toMillis(7L)),
            Long.valueOf(days.toMillis(14L)),
            Long.valueOf(days.toMillis(28L)),
            Long.valueOf(days.toMillis(90L)),
            Long.valueOf(days.toMillis(180L))
        });
        DURATIONS = asList;
        asList.size();
    }
}
