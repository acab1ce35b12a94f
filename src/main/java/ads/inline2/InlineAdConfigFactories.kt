package ads.inline2

import app.ads.inline2.AdFactory

/** Configuration for resolving ads by chaining multiple factories. */
data class InlineAdConfigFactories(val factories: List<AdFactory>)
