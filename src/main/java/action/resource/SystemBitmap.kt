/*
 * Holds an Android Bitmap as a kind of ResourceModel.
 */
package action.resource

import android.graphics.Bitmap

data class SystemBitmap(val bitmap: Bitmap) : ResourceModel()
