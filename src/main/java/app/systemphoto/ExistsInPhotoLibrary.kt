/*
 * Serializable status reporting that the photo with the given id exists in the device photo
 * library.
 */
package app.systemphoto

import action.system.photo.SystemPhotoId
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("action.system.photo.status.SystemPhotoStatus.ExistsInPhotoLibrary")
data class ExistsInPhotoLibrary(val systemPhotoId: SystemPhotoId) : SystemPhotoStatus()
