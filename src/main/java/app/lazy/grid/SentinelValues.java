/*
 * Two distinct marker instances that can be told apart only by identity, since the class has no
 * state.
 */
package app.lazy.grid;

public final class SentinelValues {

    public static final SentinelValues FIRST = new SentinelValues();

    public static final SentinelValues SECOND = new SentinelValues();
}
