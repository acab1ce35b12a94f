package app.bucket.flow

/**
 * Callbacks handed to a player or a view by the [owner] that receives them, [kind] telling which
 * (kind 3: a purchase view model's playback callbacks, see [app.image.Playback]). The receivers
 * reach the owner's state through [owner].
 */
class WidgetUpdater(@JvmField val owner: Any, @JvmField val kind: Int)
