package app.state3

import app.artist.AnalyticsTracker
import app.navigation.ErrorScreenArgument
import app.reward.error.ErrorScreenBase
import app.reward.error.ErrorViewFactory
import app.screen.ScreenPresenter

/**
 * The view model of an error screen opened with an error argument (the user-profile error's): the
 * argument's error is its template. All of the screen's behaviour comes from [ErrorScreenBase] (as
 * for `app.reader.ReaderPageLoader` and `app.storage.ContentStore`).
 */
class ScopedAppState(val argument: ErrorScreenArgument, screenPresenter: ScreenPresenter, errorView: ErrorViewFactory, analytics: AnalyticsTracker) :
    ErrorScreenBase(screenPresenter, argument.errorScreen, errorView, analytics)
