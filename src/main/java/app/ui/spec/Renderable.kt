package app.ui.spec

/** A view state a renderer dispatches on (`app.compose.BannerComposeLambda`; no member is read). */
interface Renderable
