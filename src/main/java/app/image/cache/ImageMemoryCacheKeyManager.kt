package app.image.cache

/**
 * Keeps the keys of images held in memory; one manager serves every [app.render.Render].
 */
object ImageMemoryCacheKeyManager
