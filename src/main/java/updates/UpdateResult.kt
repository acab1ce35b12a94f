package updates

/**
 * The outcome of a user update as `app.usersync.UserUpdateHandler` receives it; only a failure
 * ([UpdateFailure]) is acted on.
 */
interface UpdateResult
