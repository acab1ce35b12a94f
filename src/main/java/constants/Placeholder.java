package constants;

/**
 * Marker value that stands for "nothing here yet" (see {@link Constants#EMPTY}); callers tell it
 * apart from real values by identity.
 */
public final class Placeholder {
    @Override
    public String toString() {
        return "Empty";
    }
}
