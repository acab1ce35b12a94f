package assets

/** The app's bundled-asset store, handed to the content loader (ModuleDefinition kind 22); nothing reads a member of it. */
interface AssetStore
