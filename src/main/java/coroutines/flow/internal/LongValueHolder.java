/*
 * Shared LongValueWrapper around one fixed long value.
 */
package coroutines.flow.internal;

/**
 * 默认的 LongValueWrapper 实例
 */
public final class LongValueHolder {

    public static final LongValueWrapper DEFAULT = new LongValueWrapper(9205357640488583168L);
}
