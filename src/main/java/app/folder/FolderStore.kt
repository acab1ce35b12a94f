package app.folder

/** The folder store handed to the artist repository; the repository reads none of its members. */
interface FolderStore
