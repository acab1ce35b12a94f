package app.feed.render

/** Maps a view's alignment to where it is placed. */
interface ViewAlignmentMapper

/** The alignment mapper a [app.render.Render] uses unless it is given another one. */
object DefaultViewAlignmentMapper : ViewAlignmentMapper
