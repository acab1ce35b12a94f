/*
 * Producer that returns its stored long as a LongBox and ignores the coroutine argument. Equality
 * is decided by LongBox.isEqual on the two values, and the hash is Long.hashCode(value).
 */
package coroutines.flow.internal;

import app.image3.FetchCoroutine;

import values.LongBox;

/**
 * 将保存的 long 值包装为 LongBox 返回
 */
public final class LongValueWrapper implements SuspendProducer {
    public final long value;

    public LongValueWrapper(long value) {
        this.value = value;
    }

    @Override
    public final Object produce(FetchCoroutine coroutine) {
        // A new LongBox is created on each call.
        return new LongBox(this.value);
    }

    @Override
    public final boolean equals(Object otherObj) {
        if (otherObj instanceof LongValueWrapper) {
            long otherValue = ((LongValueWrapper) otherObj).value;
            if (LongBox.isEqual(this.value, otherValue)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Long.hashCode folds the high and low halves, so a value of 1 hashes to 1.
        return Long.hashCode(this.value);
    }
}
