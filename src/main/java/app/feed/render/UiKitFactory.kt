package app.feed.render

/** Makes the UI kit components a [app.render.Render] draws with; one factory serves all. */
object UiKitFactory
