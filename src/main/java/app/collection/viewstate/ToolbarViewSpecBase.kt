package app.collection.viewstate

import app.feed.render.ViewSpec

/**
 * Base of the collection screen's collapsing-toolbar specs ([LockedToolbarViewSpec],
 * [UnlockedToolbarViewSpec]); each kind holds its own heights and paddings.
 */
abstract class ToolbarViewSpecBase : ViewSpec
