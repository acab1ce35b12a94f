package registry

import android.app.Activity
import ads.inline.InlineAdHandle

/**
 * An inline ad that `ads.inline.AdLoader` created for an activity: the loader finds a handle's
 * entry by identity when a host asks for it, and drops (destroying the handle) every entry of an
 * activity once that activity is destroyed.
 */
class ActivityAd(
    val activity: Activity,
    val handle: InlineAdHandle?
)
