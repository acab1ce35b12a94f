package app.showcase

import app.artist.AnalyticsTracker
import app.reward.error.AppState
import app.reward.error.ErrorScreenBase
import app.reward.error.ErrorViewFactory
import app.screen.ScreenPresenter

/**
 * The view model of the error screen the view-model factory opens with the AppShutdown template.
 * All of the screen's behaviour comes from [ErrorScreenBase] (as for `app.reader.ReaderPageLoader`
 * and `app.storage.ContentStore`).
 */
class ShowcaseViewModel(screenPresenter: ScreenPresenter, appState: AppState, errorView: ErrorViewFactory, analytics: AnalyticsTracker) :
    ErrorScreenBase(screenPresenter, appState, errorView, analytics)
