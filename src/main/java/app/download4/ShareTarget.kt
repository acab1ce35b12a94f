package app.download4

/** Where a wallpaper is shared to, as the DI hands it out; the root navigator only holds it. */
interface ShareTarget
