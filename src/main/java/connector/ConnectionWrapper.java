/*
 * A concrete ErrorScreenBase that adds no behaviour of its own. It only passes the presenter, app
 * state, view factory and analytics tracker to the base constructor.
 */
package connector;

import app.artist.AnalyticsTracker;
import app.reward.error.AppState;
import app.reward.error.ErrorScreenBase;
import app.reward.error.ErrorViewFactory;
import app.screen.ScreenPresenter;

public final class ConnectionWrapper extends ErrorScreenBase {
   public ConnectionWrapper(ScreenPresenter presenter, AppState state, ErrorViewFactory viewFactory, AnalyticsTracker tracker) {
      super(presenter, state, viewFactory, tracker);
   }
}
