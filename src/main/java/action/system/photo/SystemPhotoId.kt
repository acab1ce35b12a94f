/*
 * Holds a system photo id string as a serializable value.
 */
package action.system.photo

import kotlinx.serialization.Serializable

@Serializable
public data class SystemPhotoId(val id: String)
