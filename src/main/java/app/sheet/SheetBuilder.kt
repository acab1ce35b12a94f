package app.sheet

import app.widgets.SheetContent

/**
 * A sheet as the overlay shows it: its [spec], whether the user may [dismissible] it, its
 * [content], and the callbacks for dismissal and for the scroll fraction (0 to 1) it reports.
 */
data class SheetViewState(
    val spec: Any?,
    val dismissible: Boolean,
    val content: SheetContent,
    val onDismiss: () -> Unit,
    val onScroll: (Any) -> Unit,
)

fun buildSheet(
    spec: Any?,
    dismissible: Boolean,
    content: SheetContent,
    onDismiss: () -> Unit,
    onScroll: (Any) -> Unit,
): SheetViewState = SheetViewState(spec, dismissible, content, onDismiss, onScroll)
