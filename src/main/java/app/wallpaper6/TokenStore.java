/*
 * Pairs a WallpaperFlowProvider with a LicenseRepository, stored in the field named timeSource.
 * Both references are final.
 */
package app.wallpaper6;

import app.license2.LicenseRepository;

public final class TokenStore {

    public final LicenseRepository timeSource;

    public final WallpaperFlowProvider owner;

    public TokenStore(WallpaperFlowProvider wallpaperFlowProvider, LicenseRepository authProvider) {
        this.owner = wallpaperFlowProvider;
        this.timeSource = authProvider;
    }
}
