package app.media.photo

import app.activity.ActivityProvider
import app.activity.CurrentActivityProvider
import action.system.photo.SystemPhotoId

import android.content.Intent
import android.net.Uri
import android.provider.MediaStore

class Crypto(val activityProvider: ActivityProvider) : PhotoViewer {
  fun openPhoto(systemPhotoId: SystemPhotoId) {
    val contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
    // The photo id is appended as a path segment of the external images URI.
    val photoUri = Uri.withAppendedPath(contentUri, systemPhotoId.id)

    val intent = Intent(Intent.ACTION_VIEW).apply {
      setDataAndType(photoUri, "image/*")

      // Assigning flags replaces any existing ones. The read grant lets the viewer open the
      // content URI.
      val flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
      this.flags = flags
    }
    (activityProvider as CurrentActivityProvider).current()?.activity?.startActivity(intent)
  }
}
