/*
 * Singleton content type whose display name and string form are both "Singles"; equality tests
 * only the class, so any two SinglesType objects compare equal.
 */
package app.content.id;

public final class SinglesType extends ContentType {

    public static final SinglesType INSTANCE = new SinglesType();

    @Override
    public final String displayName() {
        return "Singles";
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return !(other instanceof SinglesType) ? false : true;
    }

    @Override
    public final int hashCode() {
        // Fixed constant, keeping the hash code consistent with class-only equality.
        return 1966923394;
    }

    @Override
    public final String toString() {
        return "Singles";
    }
}
