package app.style

/**
 * The style a feed view is drawn with while the debug border is on; its one reader,
 * `app.feed.render.debugBorderBackground`, reads no member of it.
 */
class StyleSpec
