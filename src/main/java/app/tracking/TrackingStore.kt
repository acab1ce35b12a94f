package app.tracking

import app.flow12.SettingStateFlow

/** The stored setting the artist catalog's tracked state follows ([app.artists.TrackedState]). */
class TrackingStore(@JvmField val flow: SettingStateFlow)
