package app.nativeads

import ads.inline.AdDescriptor

/** Asks for a native (Google Mobile Ads) ad from the ad unit [unitId]. */
data class ProductState(val unitId: String) : AdDescriptor
