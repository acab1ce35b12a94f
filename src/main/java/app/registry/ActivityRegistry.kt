package app.registry

/**
 * The registry inline ads are loaded with: app.di3 builds one and hands it to the inline ad
 * controller and factory, which pass it on to the renderers (NativeAdBinder's second argument).
 */
class ActivityRegistry
