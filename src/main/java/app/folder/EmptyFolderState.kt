package app.folder

/** The folder screen's state before its combined state first emits. */
object EmptyFolderState
