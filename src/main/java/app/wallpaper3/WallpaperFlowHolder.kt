package app.wallpaper3

/** The holder of the wallpaper flows, one of the first commit's view-model factory's arguments (DefinitionFactory2 kind 10); the built factory takes none. */
interface WallpaperFlowHolder
