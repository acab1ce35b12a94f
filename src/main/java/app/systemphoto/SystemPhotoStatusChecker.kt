/*
 * Checks whether a system photo id still exists among MediaStore's external images. It returns
 * NotAuthorizedToCheck when the permission state rules a check out or when the query cannot run.
 */
package app.systemphoto

import action.system.photo.SystemPhotoId
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import app.permission.AndroidPermissionManager
import app.permission.Notifier
import app.permission.status.isOutlineType

class SystemPhotoStatusChecker(
    private val context: Context,
    private val permissionState: Notifier,
) {
  fun checkStatus(id: SystemPhotoId): SystemPhotoStatus {
    val permissionStateFlow =
        (permissionState as AndroidPermissionManager).permissionStateFlow.value
    // Reads the permission state's current value once; the cast fails for any Notifier that is not
    // an AndroidPermissionManager.
    if (!permissionStateFlow.isOutlineType()) return SystemPhotoStatus.NotAuthorizedToCheck
    val cursor =
        try {
          // For id "42" this queries EXTERNAL_CONTENT_URI/42 and projects only the _id column.
          context.contentResolver.query(
              Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id.id),
              arrayOf<String>("_id"),
              null,
              null,
              null,
          )
        } catch (_: SecurityException) {
          return SystemPhotoStatus.NotAuthorizedToCheck
        } ?: return SystemPhotoStatus.NotAuthorizedToCheck

    return try {
      // use closes the cursor on both paths; if there is any row, the photo exists.
      cursor.use {
        if (it.moveToFirst()) ExistsInPhotoLibrary(id)
        else SystemPhotoStatus.NotInPhotoLibrary
      }
    } catch (_: SecurityException) {
      SystemPhotoStatus.NotAuthorizedToCheck
    }
  }
}
