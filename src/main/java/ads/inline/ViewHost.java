/*
 * Contract for an object that owns a group of views. It exposes getters for the views it manages
 * and its LifecycleOwner, plus operations to add, remove, show, hide, attach and detach views and
 * overlays, bind a ComposeView and destroy the host. TouchDelegateUpdater reads getHostView and
 * getTouchTargetView from it, and treats a null touch target as none.
 */
package ads.inline;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;

import androidx.lifecycle.LifecycleOwner;

public interface ViewHost {
   void addOverlay(View view);

   View findViewByIndex(int index);

   View getAnchorView();

   View getBackgroundView();

   View getContentView();

   View getForegroundView();

   View getFocusedView();

   View getHostView();

   LifecycleOwner getLifecycleOwner();

   View getParentView();

   View getSourceView();

   View getTopView();

   View getTouchTargetView();

   View getWindowView();

   void hideView(View view);

   void removeOverlay(View view);

   void showView(View view);

   void addView(View view);

   void attachView(View view);

   void bindComposeView(ComposeView view);

   void destroy();

   void detachView(View view);

   void removeView2(View view);
}
