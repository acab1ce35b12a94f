package app.config

/** The app's configuration as the home screen pairs it with its layout. */
interface ConfigState
