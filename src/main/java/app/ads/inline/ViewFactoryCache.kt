package app.ads.inline

/** Caches the inline ads' views (DefinitionFactory3 kind 0), over the ad loader it is built with. */
class ViewFactoryCache(val adLoader: ImageProvider)
