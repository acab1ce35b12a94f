package app.addescriptor

import ads.inline.AdDescriptor

/**
 * Asks for a custom ad: one the app renders from its own config (app.nativead) instead of loading
 * it from the ads SDK.
 */
object CustomAdDescriptor : AdDescriptor
