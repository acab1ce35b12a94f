package app.activity

/** Gives access to the activity the user currently sees (CurrentActivityProvider). */
interface ActivityProvider
