package app.flow12;

/**
 * Holds the two fixed strategies, kind 0 eager and kind 1 lazy, plus a factory for
 * while-subscribed configs.
 */
public final class SharingStarts {
    public static final SharingStartedImpl eagerly = new SharingStartedImpl(0);
    public static final SharingStartedImpl lazily = new SharingStartedImpl(1);
    /**
     * Only bit 0 of mask is read, so mask 3 with timeout 5000 gives (0, Long.MAX_VALUE) and mask 2
     * keeps 5000.
     */
    public static SharingConfig whileSubscribed(int mask, long stopTimeout) {
        // bit 0 of the mask replaces the stop timeout with zero
        return new SharingConfig((mask & 1) != 0 ? 0 : stopTimeout, Long.MAX_VALUE);
    }
}
