package app.remote

/**
 * The config source the session registry is built with (Koin binds `NoOpSessionCallback` to it).
 * No caller reads anything through it, so it declares no members.
 */
interface ConfigReader
