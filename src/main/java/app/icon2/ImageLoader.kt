package app.icon2

/**
 * Switches the app's launcher icon (logged under [AppIconHolder.tag]'s "AppIconManager");
 * [AppIconController] is the implementation.
 */
interface ImageLoader
