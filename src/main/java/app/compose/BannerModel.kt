package app.compose

/** What a banner is drawn from (`BannerComposeLambda` kind 0; no member is read). */
interface BannerModel
