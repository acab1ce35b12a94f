package app.systemphoto

import app.flow3.ProviderFactory
import kotlinx.serialization.KSerializer

/**
 * The sealed serializer of [SystemPhotoStatus] that [ProviderFactory] builds as its kind 3 (serial
 * name "action.system.photo.status.SystemPhotoStatus"), as an object for `UseSerializers`.
 */
@Suppress("UNCHECKED_CAST")
object SystemPhotoStatusSerializer :
    KSerializer<SystemPhotoStatus> by (ProviderFactory(3)() as KSerializer<SystemPhotoStatus>)
