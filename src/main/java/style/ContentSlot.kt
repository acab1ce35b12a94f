package style

/** A content screen's slot, handed on by `ui.content.ContentLambda`. */
interface ContentSlot
