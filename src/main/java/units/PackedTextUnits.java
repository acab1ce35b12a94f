package units;

import app.ui.screen.ScreenComposables;

/**
 * A TextUnit's packed long as Kotlin callers of {@code app.fontsize.FontSizeRange} (a compiled-form
 * class holding its sizes as packed longs) hand it and read it back; Java sees the TextUnit
 * functions of {@link ScreenComposables} and {@link TextUnits} in that form.
 */
public final class PackedTextUnits {
    private PackedTextUnits() {
    }

    public static long sp(int value) {
        return ScreenComposables.spFromInt(value);
    }

    public static float value(long packed) {
        return TextUnits.value(packed);
    }
}
