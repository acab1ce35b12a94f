package app.config

/** The content configuration handed to the artist repository; the repository reads none of its members. */
interface ContentConfig
