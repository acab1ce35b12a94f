/*
 * Function object whose kind picks its behavior: kind 0 returns value, and other kinds cast the
 * argument to SemanticsPropertyReceiver and set its contentDescription.
 */
package app.navigation

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

class TextSemanticsSetter(val `value`: String?, val kind: Int) : (Any?) ->
    Any? {
  override operator fun invoke(p1: Any?): Any? = run {
    when (kind) {
      0 -> `value`
      // Kind 1 and any other kind but 0 and 2 use !!, so a null value throws NullPointerException;
      // kind 2 sets an empty string instead.
      1 -> {
        (p1 as SemanticsPropertyReceiver).contentDescription = `value`!!
        Unit
      }
      2 -> {
        (p1 as SemanticsPropertyReceiver).contentDescription = value ?: ""
        Unit
      }
      else -> {
        (p1 as SemanticsPropertyReceiver).contentDescription = `value`!!
        Unit
      }
      }
    }
}
