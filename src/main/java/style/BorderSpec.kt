package style

/** A content screen's border, handed on by `ui.content.ContentLambda`. */
interface BorderSpec
