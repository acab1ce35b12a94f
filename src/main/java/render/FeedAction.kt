package render

/** An action a screen's view model is handed from its feed (e.g. `app.showcase2.WallpaperAction`). */
interface FeedAction
