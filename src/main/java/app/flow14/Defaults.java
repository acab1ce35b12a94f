/*
 * Singleton holding a shared expiry constant; the one instance and EXPIRY are both set when the
 * class is first initialized.
 */
package app.flow14;

import kotlin.time.DurationUnit;
import kotlin.time.Duration;
import kotlin.time.DurationKt;

public final class Defaults
{
    public static final long EXPIRY;
    public static final Defaults INSTANCE;

    static {
        Defaults instance = new Defaults();
        INSTANCE = instance;

        Duration.Companion settings = Duration.Companion;
        // Kotlin Duration is stored as a long, so EXPIRY holds 24 hours in that form.
        EXPIRY = DurationKt.toDuration(24, DurationUnit.HOURS);
    }
}
