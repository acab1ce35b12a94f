package app.session

/**
 * The session registry the DI's service module serves (`app.di3.ServiceDefinitions`), built with
 * nothing; no file reads a member of it.
 */
class SessionRegistry
