package app.collection.viewstate

import app.feed.render.ViewSpec

/**
 * The layout of the collection screen's success state ([SuccessViewState]); which sizes and
 * paddings it holds no caller shows.
 */
interface SuccessViewSpec : ViewSpec
