package app.feed.render

/** Draws the views of a [app.render.Render]. */
interface ViewRenderer

/** The view renderer a [app.render.Render] uses unless it is given another one. */
object DefaultViewRenderer : ViewRenderer
