/*
 * A global-layout listener that keeps a host view's TouchDelegate matching the host's size. On
 * each layout it reads the ViewHost from a weak holder. If the host's width or height differs from
 * the recorded bounds, it installs a TouchDelegate covering the whole host that forwards touches
 * to the touch-target view. Once the host is gone, it unregisters itself.
 */
package ads.inline;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewTreeObserver;

import ref.WeakHolder;

public final class TouchDelegateUpdater implements ViewTreeObserver.OnGlobalLayoutListener {
   public final WeakHolder viewRef;
   public final ViewTreeObserver observer;
   public final Rect touchBounds;

   public TouchDelegateUpdater(WeakHolder viewRef, ViewTreeObserver observer, NativeAdBinder host, Rect touchBounds) {
      this.viewRef = viewRef;
      this.observer = observer;
      this.touchBounds = touchBounds;
   }

   public void onGlobalLayout() {
      ViewHost viewHost = (ViewHost)this.viewRef.reference.get();
      if(viewHost == null) {
         // The host is gone, so stop listening.
         ViewTreeObserver observer = this.observer;
         // Calling removeOnGlobalLayoutListener on a ViewTreeObserver that is no longer alive
         // throws IllegalStateException, so the call is guarded.
         if(observer.isAlive()) {
            observer.removeOnGlobalLayoutListener(this);
         }

      } else {
         View hostView = viewHost.getHostView();
         Rect bounds = this.touchBounds;
         if(bounds.width() != hostView.getWidth() || bounds.height() != hostView.getHeight()) {
            View target = viewHost.getTouchTargetView();
            // With no target the bounds stay unchanged, so the next layout tries again.
            if(target != null) {
               Rect rect = new Rect(0, 0, hostView.getWidth(), hostView.getHeight());
               TouchDelegate delegate = new TouchDelegate(rect, target);
               hostView.setTouchDelegate(delegate);
               // Recording the new size lets later layouts at the same size skip the rebuild. For
               // example, after a 300x100 host is handled, another 300x100 layout does nothing.
               bounds.set(rect);
            }
         }

      }
   }
}
