/*
 * A stateless action with a shared INSTANCE. Every instance equals every other and all share one
 * constant hash, so equality holds even for instances created outside INSTANCE.
 */
package app.showcase2;

public final class NavigateToArtistAction extends WallpaperAction {

    static final public NavigateToArtistAction INSTANCE = new NavigateToArtistAction();

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof NavigateToArtistAction)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return 34548418;
    }

    @Override
    public final String toString() {
        return "NavigateToArtist";
    }
}
