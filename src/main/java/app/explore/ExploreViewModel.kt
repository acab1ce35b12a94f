package app.explore

import app.flow8.ArtistScreenController

/** The explore screen's view model: [highlightsLoader] loads the content of the feed's highlights. */
class ExploreViewModel(val highlightsLoader: ArtistScreenController)
