/*
 * Holds EPOCH, a zero-millisecond OperationTimestamp, plus a shared singleton INSTANCE.
 */
package app.timer;

public final class Timestamps {
    public static final OperationTimestamp EPOCH = new OperationTimestamp(0L);
    public static final Timestamps INSTANCE = new Timestamps();
}
