package app.catalog

/** The remix catalog the wallpaper settings view model is built with; nothing reads a member. */
interface RemixCatalog
