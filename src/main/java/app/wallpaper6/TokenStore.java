package app.wallpaper6;

import app.license2.AuthProvider;

public final class TokenStore {

    public final AuthProvider timeSource;

    public final WallpaperFlowProvider owner;

    /**
     * Both references are fixed at construction and never reassigned.
     */
    public TokenStore(WallpaperFlowProvider wallpaperFlowProvider, AuthProvider authProvider) {
        this.owner = wallpaperFlowProvider;
        this.timeSource = authProvider;
    }
}
