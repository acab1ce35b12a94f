package app.feed.content

import app.artist.AnalyticsTracker
import app.artist.ScreenRegistry
import app.bucket.flow.BucketFlow
import app.reward.error.ErrorScreenBase
import app.reward.error.ErrorViewFactory
import app.reward.error.RemoteDataFetch
import app.screen.ScreenPresenter

/**
 * The view model of the remote-data-fetch error screen: the one error view model the view-model
 * factory builds without a template or an error argument, so its template is the screen's own,
 * RemoteDataFetch. The factory also hands it the start-up view model ([startupState]) and the
 * screen registry ([registry]); all of the screen's behaviour comes from [ErrorScreenBase].
 */
class ContentFeedViewModel(
    screenPresenter: ScreenPresenter,
    val startupState: BucketFlow,
    errorView: ErrorViewFactory,
    analytics: AnalyticsTracker,
    val registry: ScreenRegistry,
) : ErrorScreenBase(screenPresenter, RemoteDataFetch.INSTANCE, errorView, analytics)
