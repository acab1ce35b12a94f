/*
 * A ControllerListener that forwards each callback to a delegate. onStart additionally queries the
 * controller's availability after the delegate has run, and ignores the answer.
 */
package app.nav;

import app.ads.AdError;

import listeners.ControllerListener;

public final class CompositeListener implements ControllerListener {
   public final ControllerListener delegate;
   public final Controller controller;

   public CompositeListener(ControllerListener delegate, Controller controller) {
      this.delegate = delegate;
      this.controller = controller;
   }

   public void onStart() {
      this.delegate.onStart();
      // Called for its effect only; the boolean result is discarded, and it runs after the
      // delegate's onStart.
      this.controller.availability.isLoading();
   }

   public void onError(AdError error) {
      this.delegate.onError(error);
   }

   public void onPause() {
      this.delegate.onPause();
   }

   public void onResume() {
      this.delegate.onResume();
   }

   public void onStop() {
      this.delegate.onStop();
   }
}
