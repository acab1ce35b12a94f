package app.wallpaper3

/** The wallpaper screen's buttons, one of the first commit's view-model factory's arguments (DefinitionFactory2 kind 10); the built factory takes none. */
interface WallpaperButtons
