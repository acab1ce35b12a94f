/*
 * Adds no behavior of its own to ErrorScreenBase. The constructor hands all four dependencies
 * straight to the superclass.
 */
package app.reader;

import app.artist.AnalyticsTracker;

import app.reward.error.AppState;

import app.reward.error.ErrorScreenBase;

import app.reward.error.ErrorViewFactory;

import app.screen.ScreenPresenter;

public final class ReaderPageLoader extends ErrorScreenBase {
    public ReaderPageLoader(ScreenPresenter screenPresenter, AppState appState, ErrorViewFactory errorViewFactory, AnalyticsTracker analyticsTracker) {
        super(screenPresenter, appState, errorViewFactory, analyticsTracker);
    }
}
