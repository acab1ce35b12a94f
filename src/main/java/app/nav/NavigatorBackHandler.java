/*
 * An AdAvailability whose queries act on a ScreenPresenter. isAvailable navigates back and reports
 * true, and isLoading calls onShow and reports false, so each query repeats its effect on every
 * call.
 */
package app.nav;

import app.navigation.BackNavigation;

import app.rewardad.AdAvailability;

import app.screen.ScreenPresenter;

public final class NavigatorBackHandler implements AdAvailability {
   public final ScreenPresenter navigator;

   public NavigatorBackHandler(ScreenPresenter navigator) {
      this.navigator = navigator;
   }

   public boolean isAvailable() {
      this.navigator.navigate(BackNavigation.INSTANCE);
      return true;
   }

   public boolean isLoading() {
      this.navigator.onShow();
      return false;
   }
}
