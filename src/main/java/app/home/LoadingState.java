/*
 * Singleton loading screen state with value equality: any two LoadingState objects compare equal.
 */
package app.home;

public final class LoadingState extends BaseState {
    public static final LoadingState INSTANCE = new LoadingState();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoadingState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fixed, so equal instances always share a hash.
        return -1456188591;
    }

    @Override
    public final String toString() {
        return "Loading";
    }
}
