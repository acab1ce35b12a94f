/*
 * Wraps an Activity, and data-class equality compares that Activity.
 */
package app.ui3

import android.app.Activity

data class UiControllerAndroid(
  val activity: Activity
)
