/*
 * Singleton BaseMarker subtype with no state of its own; code shares INSTANCE.
 */
package app.base;

public final class EmptyRecord extends BaseMarker {
    public static final EmptyRecord INSTANCE = new EmptyRecord();

}
