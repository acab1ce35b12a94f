/*
 * Immutable holder for a single long, fixed at construction.
 */
package coroutines.channels.internal;

/**
 * 长整型值包装
 */
public final class LongHolder {

    public final long value;

    public LongHolder(long value) {
        this.value = value;
    }
}
