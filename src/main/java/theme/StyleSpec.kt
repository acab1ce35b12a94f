package theme

/** A content screen's style, handed on by `ui.content.ContentLambda`. */
interface StyleSpec
