package app.feed.render

/** The spec a [app.render.Render] applies to a view that brings none of its own. */
interface DefaultViewSpec

/** The default view spec a [app.render.Render] uses unless it is given another one. */
object StandardViewSpec : DefaultViewSpec
