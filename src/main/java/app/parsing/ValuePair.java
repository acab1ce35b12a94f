/*
 * Immutable holder of a Resource field alongside an arbitrary value.
 */
package app.parsing;

public final class ValuePair {

    public final Resource field;

    public final Object value;

    public ValuePair(Resource resource, Object obj) {
        this.field = resource;
        this.value = obj;
    }
}
