package adview

import app.feed.render.ViewSpec

/** The layout of an ad card ([AdViewState.viewSpec]); no member of it is read. */
interface AdViewSpec : ViewSpec
