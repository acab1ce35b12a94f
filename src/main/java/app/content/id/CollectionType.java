/*
 * Singleton content type whose display name and string form are both "Collection"; equality tests
 * only the class, so any two CollectionType objects compare equal.
 */
package app.content.id;

public final class CollectionType extends ContentType {
    public static final CollectionType INSTANCE = new CollectionType();

    @Override
    public final String displayName() {
        return "Collection";
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return !(other instanceof CollectionType) ? false : true;
    }

    @Override
    public final int hashCode() {
        // Fixed constant, so equal objects share one hash code as equals requires.
        return 2015216103;
    }

    @Override
    public final String toString() {
        return "Collection";
    }
}
