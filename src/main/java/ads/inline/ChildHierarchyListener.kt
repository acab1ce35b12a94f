/*
 * Relays a ViewGroup's child add and remove events to one of two targets chosen by kind. Kind 0
 * sends each added child's found target view to a ViewTracker's observer. Any other kind passes
 * both events to a CoordinatorLayout.
 */
package ads.inline

import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.E_2
import tracking.ViewTracker
import views.ViewLookup

class ChildHierarchyListener(
  private val target: Any,
  private val kind: Int,
) : ViewGroup.OnHierarchyChangeListener {
  override fun onChildViewAdded(parent: View, child: View) {
    when (kind) {
      0 -> {
        val view = ViewLookup.findTargetView(child)
        if (view != null) {
          ((target as ViewTracker).observer as E_2).k(view)
        }
      }
      else -> (target as CoordinatorLayout).P?.onChildViewAdded(parent, child)
    }
  }

  override fun onChildViewRemoved(parent: View, child: View) {
    when (kind) {
      // Kind 0 ignores removals.
      0 -> Unit
      else -> {
        val layout = (target as CoordinatorLayout)
        layout.p(2)
        layout.P?.onChildViewRemoved(parent, child)
      }
    }
  }
}
