package localpool;

/**
 * Creates one thread-local per slot at class load; nothing keeps them after the static block ends.
 */
public abstract class LocalHolder {
    private static final int SLOT_COUNT = 4;

    /**
     * Always zero; set once in the static block below.
     */
    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
        // One thread-local per slot; the array itself is not kept.
        ThreadLocal[] pool = new ThreadLocal[SLOT_COUNT];
        for (int i = 0; i < SLOT_COUNT; i++) {
            pool[i] = new ThreadLocal<>();
        }
    }
}
