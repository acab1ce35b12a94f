package ads.inline

/**
 * The kind of ad an inline slot asks for (a banner, a native product ad, a custom ad). The
 * factories (app.ads.inline2.AdFactory, AdItemFactory) are asked with one and answer the
 * config.AdConfig or item for it, or null when they don't handle that kind; an
 * InlineAdInitDescriptor names the descriptor class it renders.
 */
interface AdDescriptor
