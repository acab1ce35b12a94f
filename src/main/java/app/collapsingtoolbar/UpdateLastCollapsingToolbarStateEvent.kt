/*
 * View event that carries one persistable collapsing toolbar state.
 */
package app.collapsingtoolbar

import app.feed.render.ViewEvent as ProtoWriter

internal data class UpdateLastCollapsingToolbarStateEvent(val state: CollapsingToolbarPersistableState): ProtoWriter
