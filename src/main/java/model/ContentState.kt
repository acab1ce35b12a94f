package model

/** A content screen's state, handed on by `ui.content.ContentLambda`. */
interface ContentState
