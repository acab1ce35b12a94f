package app.collection.placement

/**
 * Where a collection card is shown: the image destination the collection mapper takes (the search
 * results place theirs as home collection cards), under ScreenComposer's name for it.
 */
typealias CardPlacement = app.destination.ImageDestination
