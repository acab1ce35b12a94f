package source

/** The ad session an interstitial is shown in (`app.compose.InterstitialComposeLambda`; no member is read). */
interface SessionConfig
