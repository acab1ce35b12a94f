package routes

import app.bucket.viewmodel.ScopedViewModel

/**
 * The playback destination's view model (`app.playback.ContentLambda` variant 1 asks the graph's
 * view-model factory for it). No class of the app is one: the factory has no entry for it.
 */
abstract class RouteViewModel : ScopedViewModel()
