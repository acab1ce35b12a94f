package wallpapercache

/** The wallpapers' cache; the DI resolves it and hands it on (DefinitionFactory kind 20). */
interface WallpaperCache
